// Stand-in for Minecraft's ContainerHelper: saves and loads slots as an "Items" list of {Slot, id, Count}.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {

    /**
     * Writes only slot, id and count for each stack, where Minecraft also saves a stack's tag.
     */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        List<CompoundTag> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.put("Slot", (byte) i);
            entry.put("id", BuiltInRegistries.ITEM.getKey(stack.m_41720_()));
            entry.put("Count", (byte) stack.getCount());
            list.add(entry);
        }
        tag.put("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        for (Object listed : (List<?>) tag.getOrDefault("Items", List.of())) {
            CompoundTag entry = (CompoundTag) listed;
            int slot = (Byte) entry.get("Slot") & 255;
            Item item = BuiltInRegistries.ITEM.get((String) entry.get("id"));
            if (slot < items.size()) items.set(slot, item == null ? ItemStack.f_41583_ : new ItemStack(item, (Byte) entry.get("Count")));
        }
    }
}
