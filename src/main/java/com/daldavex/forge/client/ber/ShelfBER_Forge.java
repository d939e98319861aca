/*
 * Forge renderer for ShelfBlockEntity that reads ShelfModConfigForge through AutoConfig once per
 * instance and hands config.size to ShelfBER.render as blockSize on each m_6922_ call.
 */
package com.daldavex.forge.client.ber;

import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.client.ber.ShelfBER;
import com.daldavex.forge.client.config.ShelfModConfigForge;
import com.mojang.blaze3d.vertex.PoseStack;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ShelfBER_Forge extends ShelfBER {
	
	ShelfModConfigForge config = AutoConfig.getConfigHolder(ShelfModConfigForge.class).getConfig();

    public ShelfBER_Forge(BlockEntityRendererProvider.Context ctx) {
        super(ctx);
    }
	
	@Override
	public void m_6922_(ShelfBlockEntity entity, float tickDelta, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
		
		// The light argument is passed along, though the base render computes its own from
		// getLight.
		super.render(entity, tickDelta, matrices, vertexConsumers, light, overlay, config.size);

	}
	
}
