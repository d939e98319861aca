/*
 * Registers the mod's blocks, their items and their block entity types through Architectury, so
 * that the platform code only has to call init() once at start.
 */
package com.daldavex;

import com.daldavex.blocks.FloorShelf;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.Shelf;
import com.daldavex.blocks.ShelfBlockEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ShelfModCommon {

    /**
     * Namespace for every entry below; each register call joins it to the path, giving
     * shelfmod:shelf and shelfmod:floor_shelf.
     */
    public static final String MOD_ID = "shelfmod";

    /**
     * These registers only collect suppliers; nothing is created or added to the game registries
     * until init() calls register() on each one.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(MOD_ID, Registries.f_256747_);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(MOD_ID, Registries.f_256913_);
    /**
     * Each shelf uses one path for its block, its item and its block entity type, so all three
     * entries share the same id.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(MOD_ID, Registries.f_256922_);

    // Neither shelf is a full cube, so neither hides the faces of its neighbours.
    public static final RegistrySupplier<Block> SHELF = BLOCKS.register("shelf",
            () -> new Shelf(BlockBehaviour.Properties.m_284310_().m_60955_().m_60978_(1.0f)));
    public static final RegistrySupplier<Block> FLOOR_SHELF = BLOCKS.register("floor_shelf",
            () -> new FloorShelf(BlockBehaviour.Properties.m_284310_().m_60955_().m_60978_(1.0f)));

    /**
     * The supplier calls SHELF.get() lazily, so it must run only after the block is registered, or
     * the lookup finds nothing.
     */
    public static final RegistrySupplier<Item> SHELF_ITEM = ITEMS.register("shelf",
            () -> new BlockItem(SHELF.get(), new Item.Properties()));
    public static final RegistrySupplier<Item> FLOOR_SHELF_ITEM = ITEMS.register("floor_shelf",
            () -> new BlockItem(FLOOR_SHELF.get(), new Item.Properties()));

    /**
     * The builder names only the matching block, so this block entity is created for the shelf and
     * not for the floor shelf.
     */
    public static final RegistrySupplier<BlockEntityType<ShelfBlockEntity>> SHELF_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("shelf",
            () -> BlockEntityType.Builder.m_155273_(ShelfBlockEntity::new, SHELF.get()).m_58966_(null));
    public static final RegistrySupplier<BlockEntityType<FloorShelfBlockEntity>> FLOOR_SHELF_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("floor_shelf",
            () -> BlockEntityType.Builder.m_155273_(FloorShelfBlockEntity::new, FLOOR_SHELF.get()).m_58966_(null));

    /**
     * Each register() looks up the mod's event bus through Architectury, so the bus must be handed
     * over before this call, as the Forge constructor does.
     */
    public static void init() {
        BLOCKS.register();
        ITEMS.register();
        BLOCK_ENTITY_TYPES.register();
    }
}
