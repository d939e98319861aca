// Stand-in for Minecraft's MultiBufferSource: where vertices would go; the stand-in renderer keeps none.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
