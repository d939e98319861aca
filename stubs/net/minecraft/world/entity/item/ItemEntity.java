// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {

    public final double x, y, z;
    public final ItemStack stack;

    /**
     * Keeps only position and stack, with no level or motion as in Minecraft.
     */
    public ItemEntity(double x, double y, double z, ItemStack stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    @Override
    public String toString() { return stack + " at " + x + " " + y + " " + z; }
}
