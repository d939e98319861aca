/*
 * Forge renderer for FloorShelfBlockEntity that reads ShelfModConfigForge through AutoConfig once
 * per instance and hands config.size to FloorShelfBER.render as blockSize on each m_6922_ call.
 */
package com.daldavex.forge.client.ber;

import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.client.ber.FloorShelfBER;
import com.daldavex.forge.client.config.ShelfModConfigForge;
import com.mojang.blaze3d.vertex.PoseStack;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FloorShelfBER_Forge extends FloorShelfBER {
	
	ShelfModConfigForge config = AutoConfig.getConfigHolder(ShelfModConfigForge.class).getConfig();

    public FloorShelfBER_Forge(BlockEntityRendererProvider.Context ctx) {
        super(ctx);
    }
	
	@Override
	public void m_6922_(FloorShelfBlockEntity entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
		
		// The light argument is passed along, though the base render computes its own from
		// getLight.
		super.render(entity, tickDelta, matrices, vertexConsumers, light, overlay, config.size);

	}
	
}
