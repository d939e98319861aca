/*
 * Draws up to four stored stacks of a ShelfBlockEntity in a two-by-two grid, with block items and
 * other items using separate offset lists. render turns every slot about the block centre by the
 * facing rotation from getRotation, adds the slot offset, scales by blockSize and draws with one
 * light value from getLight.
 */
package com.daldavex.client.ber;

import com.daldavex.blocks.ShelfBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public abstract class ShelfBER implements BlockEntityRenderer<ShelfBlockEntity> {

	/**
	 * Slot offsets 0 to 3 for non-block items: x and y are 2.125/8 = 0.265625 or 5.875/8 =
	 * 0.734375, mirrored about 0.5, with slot 1 raising x, slot 2 raising y and slot 3 both; z is
	 * fixed at 0.75.
	 */
	public List<Vec3> itemPositions = new ArrayList<>(List.of(
			new Vec3(2.125f / 8, 2.125f / 8, 0.75),
			new Vec3(5.875f / 8, 2.125f / 8, 0.75),
			new Vec3(2.125f / 8, 5.875f / 8, 0.75),
			new Vec3(5.875f / 8, 5.875f / 8, 0.75)));

	/**
	 * Same slot order for BlockItem stacks; x moves about 0.0127 toward the centre (2.2266/8 =
	 * 0.278325) and y about 0.0029 away from it (2.1016/8 = 0.2627).
	 */
	public List<Vec3> blockPositions = new ArrayList<>(List.of(
			new Vec3(2.2266f / 8, 2.1016f / 8, 0.75),
			new Vec3(5.7734f / 8, 2.1016f / 8, 0.75),
			new Vec3(2.2266f / 8, 5.8984f / 8, 0.75),
			new Vec3(5.7734f / 8, 5.8984f / 8, 0.75)));


    /**
     * Only NORTH, EAST, SOUTH and WEST give a rotation about Axis.f_252436_; other directions
     * return null.
     */
    public Quaternionf getRotation(Direction facing) {
        Quaternionf r = null;
        switch (facing) {
            case NORTH:
                r = Axis.f_252436_.m_252977_(0);
                break;
            case EAST:
                r = Axis.f_252436_.m_252977_(270);
                break;
            case SOUTH:
                r = Axis.f_252436_.m_252977_(180);
                break;
            case WEST:
                r = Axis.f_252436_.m_252977_(90);
                break;
        }
        return r;
    }

    @SuppressWarnings("unused")
    public ShelfBER(BlockEntityRendererProvider.Context ctx) {
    }

    static int getLight(Level world, BlockPos pos) {
        int blockLight = world.m_45517_(LightLayer.BLOCK, pos);
        int skyLight = world.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(blockLight, skyLight);
    }

    public void render(ShelfBlockEntity entity, float tickDelta, PoseStack matrices,
            MultiBufferSource vertexConsumers, int light, int overlay, float blockSize) {

		Level world = entity.m_58904_();
		BlockState state;

		// Exits before drawing if the block is Blocks.f_50016_ or has no
		// BlockStateProperties.f_61374_, the property getRotation is given.
		if((state = world.m_8055_(entity.m_58899_())).m_60734_() == Blocks.f_50016_ || !state.m_61138_(BlockStateProperties.f_61374_))
			return;

		
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        Quaternionf rotation = getRotation(state.m_61143_(BlockStateProperties.f_61374_));

        var packedLight = getLight(world, entity.m_58899_());

		for(var i = 0; i < 4; i++) {
            ItemStack item = entity.inventory.get(i);
            if(item.m_41619_())
                continue;
			Vec3 offset;
			// The list follows the item type, so a BlockItem sits slightly off a plain item's spot
			// in the same slot.
			if (item.m_41720_() instanceof BlockItem)
				offset = blockPositions.get(i);
			else
				offset = itemPositions.get(i);

			matrices.m_85836_();
			
			// rotate around the block centre to match the facing
			matrices.m_85837_(0.5, 0, 0.5);
            matrices.m_252781_(rotation);
			matrices.m_85837_(-0.5, 0, -0.5);


			matrices.m_85837_(offset.f_82479_, offset.f_82480_ - 0.1625 * 2.5f * (1 - blockSize)/2, offset.f_82481_);
			
            // Scale is 0.8125 when m_7539_ holds for the result of m_174264_, else 0.40625, then
            // times blockSize, so 0.5 gives 0.40625 or 0.203125.
            var s = Minecraft.m_91087_().m_91291_().m_174264_(item, world, null, 1) .m_7539_() ? 0.8125f : 0.40625f;

			matrices.m_85841_(s * blockSize, s * blockSize, s * blockSize);


			itemRenderer.m_269128_(item, ItemDisplayContext.FIXED, packedLight, overlay, matrices, vertexConsumers, entity.m_58904_(), 1);
		
            matrices.m_85849_();
		}
	}
    
}
