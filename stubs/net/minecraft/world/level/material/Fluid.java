// Stand-in for Minecraft's Fluid and FlowingFluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {

    private final String name;
    private final int tickDelay;

    Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    public int m_6718_(LevelAccessor level) { return tickDelay; }

    public FluidState m_76068_(boolean falling) { return new FluidState(this, true, falling); }

    @Override
    public String toString() { return name; }
}
