/*
 * Tests the mod end to end through the Example harness. start() writes config/shelfmod.json with
 * size 0.5 and boots the mod. Each test then places a shelf or floor shelf through place(), acts
 * on it (use, setBlock, render, save) and checks slots, block state, dropped entities, NBT or
 * drawn poses. All tests share one static level and player, and nextX moves every placement to a
 * new position so that blocks from different tests never meet. Parameterized tests run once for
 * each of the two block ids.
 */
package com.daldavex;

import static example.Example.level;
import static net.minecraft.core.Direction.*;
import static example.Example.slots;
import static org.junit.jupiter.api.Assertions.*;

import com.daldavex.blocks.FloorShelf;
import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.Shelf;
import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.forge.client.ber.FloorShelfBER_Forge;
import com.daldavex.forge.client.ber.ShelfBER_Forge;

import example.Example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the mod as the example does, with config/shelfmod.json at size 0.5. */
class ShelfModTest {

    static final ItemStack EMPTY = ItemStack.f_41583_;
    /**
     * These are shared instances, and several tests use assertSame on slot contents, so the block
     * entity must keep the very stack object it was given and not a copy.
     */
    static final ItemStack DIAMONDS = stack("minecraft:diamond", 2), STONE = stack("minecraft:stone", 1);
    /**
     * Raised by 16 before each placement, so the first block sits at x 16 and each later one a
     * chunk further along, with no position reused within a run.
     */
    static int nextX;

    @BeforeAll
    static void start() throws Exception {
        // The file must exist before Example.start(), because registering the config reads it
        // then; otherwise default values would be written and used, and the render sizes asserted
        // below would not match.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "shelfmod.json"), "{\"size\": 0.5}");
        Example.start();
    }

    static ItemStack stack(String id, int count) { return new ItemStack(BuiltInRegistries.ITEM.get(id), count); }

    /** Places the block in a chunk of its own, for a player looking that way, and stores the stacks. */
    static BlockEntity place(String block, Direction look, ItemStack... stacks) {
        // z stays 0 and y 64 for every placement; the drop test relies on z being 0.
        BlockPos pos = new BlockPos(nextX += 16, 64, 0);
        Example.place(block, pos, look);
        // Stacks fill slots in order from 0, so passing EMPTY leaves a slot empty while still
        // filling later slots.
        for (int i = 0; i < stacks.length; i++) slots(level.m_7702_(pos)).set(i, stacks[i]);
        return level.m_7702_(pos);
    }

    @Test
    void startRegistersBlocksItemsBlockEntityTypesRenderersAndModsPage() {
        // Each row pairs a block class with its block entity class and its renderer class; the
        // first entry decides which id is checked.
        for (Class<?>[] kind : new Class<?>[][]{{Shelf.class, ShelfBlockEntity.class, ShelfBER_Forge.class}, {FloorShelf.class, FloorShelfBlockEntity.class, FloorShelfBER_Forge.class}}) {
            String id = kind[0] == Shelf.class ? "shelfmod:shelf" : "shelfmod:floor_shelf";
            Block block = BuiltInRegistries.BLOCK.get(id);
            assertInstanceOf(kind[0], block);
            assertFalse(block.properties.canOcclude);
            assertSame(block, ((BlockItem) BuiltInRegistries.ITEM.get(id)).getBlock());
            var type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id);
            // The type must accept exactly its own block, so neither shelf's type can serve the
            // other block.
            assertEquals(Set.of(block), type.validBlocks);
            assertInstanceOf(kind[1], type.create(null, block.defaultBlockState()));
            // The provider gets a null context here, so both renderer constructors must work
            // without one.
            assertInstanceOf(kind[2], Example.renderers.blockEntityRenderers.get(type).m_173570_(null));
        }
        // Opening the config from the mods page must give AutoConfig's title key for shelfmod and
        // keep the mods screen as the parent to return to.
        Screen mods = new Screen("Mods", null);
        var screen = Example.configScreen(mods);
        assertEquals("text.autoconfig.shelfmod.title", screen.title);
        assertSame(mods, screen.parent);
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void placingFacesThePlacerDryWithFourEmptySlots(String block) {
        BlockEntity blockEntity = place(block, EAST);
        var state = level.m_8055_(blockEntity.m_58899_());
        // Facing the placer means the opposite of the look: a player looking EAST gives WEST. A
        // newly placed block also starts dry.
        assertEquals(List.of(WEST, false), List.of(state.m_61143_(BlockStateProperties.f_61374_), state.m_61143_(BlockStateProperties.f_61362_)));
        assertEquals(List.of(EMPTY, EMPTY, EMPTY, EMPTY), slots(blockEntity));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void usingPutsInAndTakesBackTheHeldStack(String block) {
        BlockPos pos = place(block, SOUTH).m_58899_();
        // The local hit (0.2, 0.2, 0.2) on a block placed looking SOUTH must land in slot 0 for
        // both block kinds.
        Vec3 hit = new Vec3(pos.x() + 0.2, 64.2, 0.2);
        // Each row is held before, slot 0 after, held after. Diamonds go into the empty slot and
        // the hand empties; stone on a full slot changes nothing; an empty hand takes the diamonds
        // back.
        for (ItemStack[] step : new ItemStack[][]{{DIAMONDS, DIAMONDS, EMPTY}, {STONE, DIAMONDS, STONE}, {EMPTY, EMPTY, DIAMONDS}}) {
            Example.player.m_21008_(InteractionHand.MAIN_HAND, step[0]);
            assertEquals(InteractionResult.SUCCESS, Example.use(pos, hit));
            assertEquals(List.of(step[1], step[2]), List.of(slots(level.m_7702_(pos)).get(0), Example.player.m_21205_()));
        }
        // Every change must mark the chunk unsaved and queue the position for clients, so the new
        // contents are saved and sent.
        assertTrue(level.m_46865_(pos).unsaved);
        assertTrue(level.m_7726_().changedBlocks.contains(pos));
        // With the block entity gone, use must report FAIL instead of acting on nothing.
        level.removeBlockEntity(pos);
        assertEquals(InteractionResult.FAIL, Example.use(pos, hit));
    }

    /**
     * The hit is given relative to block (10, 64, 5), so getSlot must work from coordinates local
     * to the block.
     */
    static int slot(boolean floor, double x, double y, double z, Direction facing) {
        var hit = new BlockHitResult(new Vec3(10 + x, 64 + y, 5 + z), new BlockPos(10, 64, 5));
        return floor ? FloorShelf.getSlot(hit, facing) : Shelf.getSlot(hit, facing);
    }

    @Test
    void slotsFollowFacingAndHeightOnTheShelfAndQuadrantOnTheFloorShelf() {
        // On the shelf, facing NORTH maps upper right (0.7, 0.8) to 3 and lower left (0.3, 0.2) to
        // 0; SOUTH mirrors these to 2 and 1. On the floor shelf, y is ignored and the x/z
        // quadrants give 0, 1, 2, 3.
        assertArrayEquals(new int[]{3, 0, 2, 1, 1, 2, 3, 0, 0, 1, 2, 3}, new int[]{
                slot(false, 0.7, 0.8, 0.5, NORTH), slot(false, 0.3, 0.2, 0.5, NORTH),
                slot(false, 0.7, 0.8, 0.5, SOUTH), slot(false, 0.3, 0.2, 0.5, SOUTH),
                slot(false, 0.5, 0.2, 0.7, EAST), slot(false, 0.5, 0.8, 0.3, EAST),
                slot(false, 0.5, 0.8, 0.3, WEST), slot(false, 0.5, 0.2, 0.7, WEST),
                slot(true, 0.2, 0.3, 0.2, NORTH), slot(true, 0.7, 0.3, 0.2, NORTH),
                slot(true, 0.2, 0.3, 0.7, NORTH), slot(true, 0.7, 0.3, 0.7, NORTH)});
    }

    /**
     * Position and context are passed as null, so the outline must depend only on the state.
     */
    static String outline(Block block, Direction facing) {
        return block.m_5940_(block.defaultBlockState().m_61124_(BlockStateProperties.f_61374_, facing), level, null, null).toString();
    }

    @Test
    void outlinesFollowFacing() {
        Block shelf = ShelfModCommon.SHELF.get(), floorShelf = ShelfModCommon.FLOOR_SHELF.get();
        // The shelf fills the half of the block away from the side it faces: facing NORTH it spans
        // z 0.5 to 1.
        assertEquals("[0.0, 0.0, 0.5, 1.0, 1.0, 1.0]", outline(shelf, NORTH));
        assertEquals("[0.0, 0.0, 0.0, 1.0, 1.0, 0.5]", outline(shelf, SOUTH));
        assertEquals("[0.0, 0.0, 0.0, 0.5, 1.0, 1.0]", outline(shelf, EAST));
        assertEquals("[0.5, 0.0, 0.0, 1.0, 1.0, 1.0]", outline(shelf, WEST));
        // The floor shelf is a base 5/16 high plus two posts 1/16 thick reaching 8/16, spanning
        // 5/16 to 11/16. Facing SOUTH puts the posts on the west and east edges; facing EAST puts
        // them on the north and south edges.
        String base = "[0.0, 0.0, 0.0, 1.0, 0.3125, 1.0] ";
        assertEquals(base + "[0.0, 0.3125, 0.3125, 0.0625, 0.5, 0.6875] [0.9375, 0.3125, 0.3125, 1.0, 0.5, 0.6875]", outline(floorShelf, SOUTH));
        assertEquals(base + "[0.3125, 0.3125, 0.0, 0.6875, 0.5, 0.0625] [0.3125, 0.3125, 0.9375, 0.6875, 0.5, 1.0]", outline(floorShelf, EAST));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void waterloggedShelfHoldsWaterAndKeepsItsStacks(String block) {
        BlockPos pos = place(block, NORTH, DIAMONDS).m_58899_();
        level.setBlock(pos, level.m_8055_(pos).m_61124_(BlockStateProperties.f_61362_, true));
        var state = level.m_8055_(pos);
        assertEquals(Fluids.f_76193_.m_76068_(false), state.m_60734_().m_5888_(state));
        // Old ticks are cleared so that only the tick caused by the neighbour update below is
        // seen.
        level.scheduledTicks.clear();
        state.m_60734_().m_7417_(state, UP, Blocks.f_50016_.defaultBlockState(), level, pos, null);
        // A neighbour update on a waterlogged block must schedule exactly one water tick at its
        // position, 5 ticks out.
        assertEquals(List.of("water at " + pos + " in 5"), level.scheduledTicks);
        assertSame(DIAMONDS, slots(level.m_7702_(pos)).get(0));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void breakingDropsEveryStoredStack(String block) {
        BlockEntity blockEntity = place(block, NORTH, DIAMONDS, EMPTY, STONE);
        BlockPos pos = blockEntity.m_58899_();
        // Turning the block through setBlock must keep the same block entity and its stacks.
        level.setBlock(pos, level.m_8055_(pos).m_61124_(BlockStateProperties.f_61374_, EAST));
        assertSame(DIAMONDS, slots(blockEntity).get(0));

        level.entities.clear();
        level.setBlock(pos, Blocks.f_50016_.defaultBlockState());
        // Only non-empty slots drop, in slot order: slot 1 is EMPTY, so only diamonds and then
        // stone appear.
        assertEquals(List.of(DIAMONDS, STONE), level.entities.stream().map(e -> ((ItemEntity) e).stack).toList());
        assertTrue(level.entities.stream().allMatch(e -> ((ItemEntity) e).x == pos.x() && ((ItemEntity) e).z == 0));
        // Slots are emptied once they have dropped, and the block entity is removed with the
        // block.
        assertEquals(List.of(EMPTY, EMPTY, EMPTY, EMPTY), slots(blockEntity));
        assertNull(level.m_7702_(pos));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void savedStacksLoadBackAndReachClients(String block) {
        BlockEntity blockEntity = place(block, NORTH, DIAMONDS, EMPTY, stack("shelfmod:" + block, 1));
        var tag = blockEntity.m_187482_();
        // Only filled slots are written, each with its index, so slots 1 and 3 are absent. The
        // shelf's own item checks that mod ids round-trip.
        assertEquals("{Items=[{Slot=0, id=minecraft:diamond, Count=2}, {Slot=2, id=shelfmod:" + block + ", Count=1}]}", tag.toString());
        var loaded = blockEntity.getType().create(blockEntity.m_58899_(), blockEntity.m_58900_());
        // Slot 1 is filled before loading, so the equality below proves that loading clears slots
        // the tag leaves out.
        slots(loaded).set(1, STONE);
        loaded.m_142466_(tag);
        assertEquals(slots(blockEntity).toString(), slots(loaded).toString());
        // The client update packet must carry the same tag as the save.
        assertEquals(tag, ((ClientboundBlockEntityDataPacket) blockEntity.m_58483_()).tag);
    }

    /** At size 0.5 each scale is halved and each item lowered by 0.1015625. */
    static void assertDrawn(ItemRenderer.Draw draw, ItemStack stack, float x, float y, float z, float scale) {
        assertSame(stack, draw.stack());
        // Translation and scale are read from the final matrix at draw time, so they include every
        // rotation applied before it.
        var at = draw.pose().getTranslation(new Vector3f());
        assertArrayEquals(new float[]{x, y - 0.1015625f, z, scale}, new float[]{at.x, at.y, at.z, draw.pose().getScale(new Vector3f()).x}, 1e-5f);
    }

    @Test
    void shelfDrawsEachStackAtItsSlotTurnedWithTheGridAtTheConfiguredSize() {
        var draws = Example.render(place("shelf", SOUTH, DIAMONDS, EMPTY, EMPTY, STONE));
        // Slots 1 and 2 are empty, so only two draws happen, in slot order.
        assertEquals(2, draws.size());
        assertDrawn(draws.get(0), DIAMONDS, 2.125f / 8, 2.125f / 8, 0.75f, 0.203125f);
        // Stone, a block item, is drawn at twice the diamond's scale.
        assertDrawn(draws.get(1), STONE, 5.7734f / 8, 5.8984f / 8, 0.75f, 0.40625f);
        // Placed looking WEST, the grid turns so depth lies along x: 0.25 is the middle of the
        // occupied west half, as 0.75 is on z when facing NORTH.
        assertDrawn(Example.render(place("shelf", WEST, DIAMONDS)).get(0), DIAMONDS, 0.25f, 2.125f / 8, 2.125f / 8, 0.203125f);

        // This block entity sits at x -1, where no shelf was placed, so nothing must be drawn
        // there; after stone is set, still nothing.
        var onAir = ShelfModCommon.SHELF_BLOCK_ENTITY.get().create(new BlockPos(-1, 64, 0), ShelfModCommon.SHELF.get().defaultBlockState());
        onAir.setLevel(level);
        onAir.inventory.set(0, DIAMONDS);
        assertEquals(List.of(), Example.render(onAir));
        level.setBlock(onAir.m_58899_(), Blocks.STONE.defaultBlockState());
        assertEquals(List.of(), Example.render(onAir));
    }

    @Test
    void floorShelfDrawsEachStackAtItsSlotTurnedInPlaceAndLaidFlat() {
        var draw = Example.render(place("floor_shelf", WEST, EMPTY, DIAMONDS)).get(0);
        // Slot 1 of a floor shelf facing EAST lands at x 5.875/8 and z 2.125/8, raised to 1.1/4
        // before the lowering.
        assertDrawn(draw, DIAMONDS, 5.875f / 8, 1.1f / 4, 2.125f / 8, 0.203125f);
        var up = draw.pose().transformDirection(new Vector3f(0, 1, 0));
        // The item's up vector maps to -x scaled by 0.203125, which shows the item laid flat and
        // turned.
        assertArrayEquals(new float[]{-0.203125f, 0, 0}, new float[]{up.x, up.y, up.z}, 1e-5f);
    }
}
