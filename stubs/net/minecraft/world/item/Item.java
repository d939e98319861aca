// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {

    public Item(Properties properties) { }

    /**
     * Gives the full id, where Minecraft prints only its path.
     */
    @Override
    public String toString() { return BuiltInRegistries.ITEM.getKey(this); }

    public static class Properties {
    }
}
