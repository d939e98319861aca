// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only three registry keys exist here, where Minecraft defines one for each registry.
 */
public final class Registries {
    public static final ResourceKey<Registry<Block>> f_256747_ = new ResourceKey<>("minecraft:block");
    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>("minecraft:item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = new ResourceKey<>("minecraft:block_entity_type");
}
