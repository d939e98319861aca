// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {

    private final String name;
    private final int tickDelay;

    Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    public int m_6718_(LevelReader level) { return tickDelay; }

    @Override
    public String toString() { return name; }
}
