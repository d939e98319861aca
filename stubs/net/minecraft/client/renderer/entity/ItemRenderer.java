// Stand-in for Minecraft's ItemRenderer: records each draw, the stack and its pose, in place of drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {

    public record Draw(ItemStack stack, Matrix4f pose) { }

    public final List<Draw> draws = new ArrayList<>();

    /** Block items have 3D models, other items flat ones. */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return () -> stack.m_41720_() instanceof BlockItem;
    }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        draws.add(new Draw(stack, new Matrix4f(poseStack.last())));
    }
}
