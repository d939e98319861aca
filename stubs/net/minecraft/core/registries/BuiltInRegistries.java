// Stand-in for Minecraft's BuiltInRegistries, with air, stone and diamond from vanilla.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>();
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRY = Map.of(
            Registries.f_256747_, BLOCK, Registries.f_256913_, ITEM, Registries.f_256922_, BLOCK_ENTITY_TYPE);

    static {
        BLOCK.register("minecraft:air", Blocks.f_50016_);
        ITEM.register("minecraft:stone", new BlockItem(BLOCK.register("minecraft:stone", Blocks.STONE), new Item.Properties()));
        ITEM.register("minecraft:diamond", new Item(new Item.Properties()));
    }

    /**
     * Only the block, item and block entity type keys resolve here; any other key gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRY.get(key);
    }
}
