// Stand-in for Minecraft's Direction, in Minecraft's order so that opposites pair up.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    @Override
    public String toString() { return name().toLowerCase(); }
}
