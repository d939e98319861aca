/*
 * Draws the up to four item stacks held by a FloorShelfBlockEntity at fixed spots on the block,
 * scaled by a blockSize that the subclass supplies. render checks the block state, takes a
 * rotation from getRotation and one light value from getLight, then draws each non-empty slot
 * between an m_85836_ and m_85849_ pair.
 */
package com.daldavex.client.ber;

import com.daldavex.blocks.FloorShelfBlockEntity;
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
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public abstract class FloorShelfBER implements BlockEntityRenderer<FloorShelfBlockEntity> {
    
    /**
     * Offsets for slots 0 to 3, matching entity.inventory; x and z are 2.125/8 = 0.265625 or
     * 5.875/8 = 0.734375, mirrored about 0.5, and all sit at height 1.1/4 = 0.275.
     */
    public List<Vec3> positions = new ArrayList<>(List.of(
        new Vec3(2.125f/8, 1.1f/4,2.125f/8),
        new Vec3(5.875f/8 , 1.1f/4, 2.125f/8),
        new Vec3(2.125f/8, 1.1f/4 , 5.875f/8),
        new Vec3(5.875f/8, 1.1f/4 , 5.875f/8)
    ));


    /**
     * The four horizontal facings map to 0, 270, 180 or 90 degrees about Axis.f_252436_; any other
     * direction returns null.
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
    public FloorShelfBER(BlockEntityRendererProvider.Context ctx) {
    }

    /**
     * render uses this packed value of the BLOCK and SKY layers at pos in place of its own light
     * argument.
     */
    static int getLight(Level world, BlockPos pos) {
        int blockLight = world.m_45517_(LightLayer.BLOCK, pos);
        int skyLight = world.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(blockLight, skyLight);
    }

    public void render(FloorShelfBlockEntity entity, float tickDelta, PoseStack matrices,
            MultiBufferSource vertexConsumers, int light, int overlay, float blockSize) {

		Level world = entity.m_58904_();
		BlockState state;

		// Returns before drawing when the block is Blocks.f_50016_ or lacks
		// BlockStateProperties.f_61374_, which is read next for the rotation.
		if((state = world.m_8055_(entity.m_58899_())).m_60734_() == Blocks.f_50016_ || !state.m_61138_(BlockStateProperties.f_61374_))
			return;

		
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        Quaternionf rotation = getRotation(state.m_61143_(BlockStateProperties.f_61374_));

        var packedLight = getLight(world, entity.m_58899_());

		// Exactly four slots are read, so entity.inventory needs at least four; empty ones skip
		// before m_85836_, which keeps it paired with m_85849_.
		for(var i = 0; i < 4; i++) {
            ItemStack item = entity.inventory.get(i);
            if(item.m_41619_())
                continue;

            Vec3 offset = positions.get(i);

			matrices.m_85836_();

			// The drop is 0.1625 * 2.5 * (1 - blockSize) / 2: zero at 1.0 and 0.1015625 at 0.5.
			matrices.m_85837_(offset.f_82479_, offset.f_82480_ - 0.1625 * 2.5f * (1 - blockSize)/2, offset.f_82481_);
			
            var s = Minecraft.m_91087_().m_91291_().m_174264_(item, world, null, 1) .m_7539_() ? 0.8125f : 0.40625f;

			matrices.m_85841_(s * blockSize, s * blockSize, s * blockSize);

            matrices.m_252781_(rotation);
            matrices.m_252781_(Axis.f_252529_.m_252977_(90));

			itemRenderer.m_269128_(item, ItemDisplayContext.FIXED, packedLight, overlay, matrices, vertexConsumers, entity.m_58904_(), 1);
			
            matrices.m_85849_();
		}
	}
    
}
