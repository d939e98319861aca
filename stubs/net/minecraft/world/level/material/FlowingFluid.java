// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {

    FlowingFluid(String name, int tickDelay) { super(name, tickDelay); }
    public FluidState m_76068_(boolean falling) { return new FluidState(this, true, falling); }
}
