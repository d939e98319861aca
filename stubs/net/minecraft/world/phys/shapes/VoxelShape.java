// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Shapes here are a plain list of box corner arrays.
 */
public final class VoxelShape {

    public final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) { this.boxes = boxes; }

    @Override
    public String toString() { return boxes.stream().map(java.util.Arrays::toString).collect(Collectors.joining(" ")); }
}
