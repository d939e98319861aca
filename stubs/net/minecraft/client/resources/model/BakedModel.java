// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

@FunctionalInterface
public interface BakedModel {

    boolean m_7539_();
}
