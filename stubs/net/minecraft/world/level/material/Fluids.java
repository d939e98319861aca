// Stand-in for Minecraft's Fluids: no fluid, and water with its tick delay of 5.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0);
    public static final FlowingFluid f_76193_ = new FlowingFluid("water", 5);
}
