package com.daldavex;

import static example.Example.level;
import static example.Example.player;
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

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the mod as the example does, with config/shelfmod.json at size 0.5. */
class ShelfModTest {

    static final ItemStack EMPTY = ItemStack.f_41583_;
    static int nextX;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "shelfmod.json"), "{\"size\": 0.5}");
        Example.start();
    }

    /** Places the block in a chunk of its own, for a player looking that way, and stores the stacks. */
    static BlockEntity place(String block, Direction look, ItemStack... stacks) {
        BlockPos pos = new BlockPos(nextX += 16, 64, 0);
        Example.place(block, pos, look);
        for (int i = 0; i < stacks.length; i++) slots(level.m_7702_(pos)).set(i, stacks[i]);
        return level.m_7702_(pos);
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.get(id), count);
    }

    @Test
    void startRegistersBlocksItemsBlockEntityTypesRenderersAndModsPage() {
        Class<?>[][] classes = {{Shelf.class, ShelfBlockEntity.class, ShelfBER_Forge.class}, {FloorShelf.class, FloorShelfBlockEntity.class, FloorShelfBER_Forge.class}};
        String[] ids = {"shelfmod:shelf", "shelfmod:floor_shelf"};
        for (int i = 0; i < 2; i++) {
            Block block = BuiltInRegistries.BLOCK.get(ids[i]);
            assertInstanceOf(classes[i][0], block);
            assertFalse(block.properties.canOcclude);
            assertSame(block, ((BlockItem) BuiltInRegistries.ITEM.get(ids[i])).getBlock());
            BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ids[i]);
            assertEquals(Set.of(block), type.validBlocks);
            BlockEntity blockEntity = type.create(new BlockPos(0, 0, 0), block.defaultBlockState());
            assertInstanceOf(classes[i][1], blockEntity);
            assertSame(type, blockEntity.getType());
            assertInstanceOf(classes[i][2], Example.renderers.blockEntityRenderers.get(type).m_173570_(new BlockEntityRendererProvider.Context()));
        }
        Screen mods = new Screen("Mods", null);
        Screen screen = ((ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.get().extensionPoints
                .get(ConfigScreenHandler.ConfigScreenFactory.class).get()).screenFunction().apply(Minecraft.m_91087_(), mods);
        assertEquals("text.autoconfig.shelfmod.title", screen.title);
        assertSame(mods, screen.parent);
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void placingFacesThePlacerDryWithFourEmptySlots(String block) {
        BlockEntity blockEntity = place(block, Direction.EAST);
        BlockState state = level.m_8055_(blockEntity.m_58899_());
        assertEquals(List.of(Direction.WEST, false), List.of(state.m_61143_(BlockStateProperties.f_61374_), state.m_61143_(BlockStateProperties.f_61362_)));
        assertEquals(List.of(EMPTY, EMPTY, EMPTY, EMPTY), slots(blockEntity));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void usingPutsInAndTakesBackTheHeldStack(String block) {
        BlockPos pos = place(block, Direction.SOUTH).m_58899_();
        Vec3 hit = new Vec3(pos.x() + 0.2, 64.2, 0.2);
        ItemStack diamonds = stack("minecraft:diamond", 3), stone = stack("minecraft:stone", 1);
        for (ItemStack[] held : new ItemStack[][]{{diamonds, diamonds, EMPTY}, {stone, diamonds, stone}, {EMPTY, EMPTY, diamonds}}) {
            player.m_21008_(InteractionHand.MAIN_HAND, held[0]);
            assertEquals(InteractionResult.SUCCESS, Example.use(pos, hit));
            assertEquals(List.of(held[1], held[2]), List.of(slots(level.m_7702_(pos)).get(0), player.m_21205_()));
        }
        assertTrue(level.m_46865_(pos).unsaved);
        assertTrue(level.m_7726_().changedBlocks.contains(pos));
        level.removeBlockEntity(pos);
        assertEquals(InteractionResult.FAIL, Example.use(pos, hit));
    }

    static int slot(boolean floor, double x, double y, double z, Direction facing) {
        BlockHitResult hit = new BlockHitResult(new Vec3(10 + x, 64 + y, 5 + z), new BlockPos(10, 64, 5));
        return floor ? FloorShelf.getSlot(hit, facing) : Shelf.getSlot(hit, facing);
    }

    @Test
    void slotsFollowFacingAndHeightOnTheShelfAndQuadrantOnTheFloorShelf() {
        assertArrayEquals(new int[]{3, 0, 2, 1, 1, 2, 3, 0}, new int[]{
                slot(false, 0.7, 0.8, 0.5, Direction.NORTH), slot(false, 0.3, 0.2, 0.5, Direction.NORTH),
                slot(false, 0.7, 0.8, 0.5, Direction.SOUTH), slot(false, 0.3, 0.2, 0.5, Direction.SOUTH),
                slot(false, 0.5, 0.2, 0.7, Direction.EAST), slot(false, 0.5, 0.8, 0.3, Direction.EAST),
                slot(false, 0.5, 0.8, 0.3, Direction.WEST), slot(false, 0.5, 0.2, 0.7, Direction.WEST)});
        assertArrayEquals(new int[]{0, 1, 2, 3}, new int[]{slot(true, 0.2, 0.3, 0.2, Direction.NORTH),
                slot(true, 0.7, 0.3, 0.2, Direction.NORTH), slot(true, 0.2, 0.3, 0.7, Direction.NORTH), slot(true, 0.7, 0.3, 0.7, Direction.NORTH)});
    }

    static String outline(Block block, Direction facing) {
        return block.m_5940_(block.defaultBlockState().m_61124_(BlockStateProperties.f_61374_, facing), level, new BlockPos(0, 0, 0), null).toString();
    }

    @Test
    void outlinesFollowFacing() {
        Block shelf = ShelfModCommon.SHELF.get(), floorShelf = ShelfModCommon.FLOOR_SHELF.get();
        assertEquals("[0.0, 0.0, 0.5, 1.0, 1.0, 1.0]", outline(shelf, Direction.NORTH));
        assertEquals("[0.0, 0.0, 0.0, 1.0, 1.0, 0.5]", outline(shelf, Direction.SOUTH));
        assertEquals("[0.0, 0.0, 0.0, 0.5, 1.0, 1.0]", outline(shelf, Direction.EAST));
        assertEquals("[0.5, 0.0, 0.0, 1.0, 1.0, 1.0]", outline(shelf, Direction.WEST));
        String base = "[0.0, 0.0, 0.0, 1.0, 0.3125, 1.0] ";
        assertEquals(base + "[0.0, 0.3125, 0.3125, 0.0625, 0.5, 0.6875] [0.9375, 0.3125, 0.3125, 1.0, 0.5, 0.6875]", outline(floorShelf, Direction.SOUTH));
        assertEquals(base + "[0.3125, 0.3125, 0.0, 0.6875, 0.5, 0.0625] [0.3125, 0.3125, 0.9375, 0.6875, 0.5, 1.0]", outline(floorShelf, Direction.EAST));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void waterloggedShelfHoldsWaterAndKeepsItsStacks(String block) {
        ItemStack diamonds = stack("minecraft:diamond", 2);
        BlockPos pos = place(block, Direction.NORTH, diamonds).m_58899_();
        assertEquals(Fluids.EMPTY, level.m_8055_(pos).m_60734_().m_5888_(level.m_8055_(pos)).fluid());
        level.setBlock(pos, level.m_8055_(pos).m_61124_(BlockStateProperties.f_61362_, true));
        BlockState state = level.m_8055_(pos);
        assertEquals(Fluids.f_76193_.m_76068_(false), state.m_60734_().m_5888_(state));
        level.scheduledTicks.clear();
        state.m_60734_().m_7417_(state, Direction.UP, Blocks.f_50016_.defaultBlockState(), level, pos, new BlockPos(pos.x(), 65, 0));
        assertEquals(List.of("water at " + pos + " in 5"), level.scheduledTicks);
        assertSame(diamonds, slots(level.m_7702_(pos)).get(0));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void breakingDropsEveryStoredStack(String block) {
        ItemStack diamonds = stack("minecraft:diamond", 2), stone = stack("minecraft:stone", 5);
        BlockEntity blockEntity = place(block, Direction.NORTH, diamonds, EMPTY, stone);
        BlockPos pos = blockEntity.m_58899_();
        level.setBlock(pos, level.m_8055_(pos).m_61124_(BlockStateProperties.f_61374_, Direction.EAST));
        assertSame(diamonds, slots(blockEntity).get(0));

        level.entities.clear();
        level.setBlock(pos, Blocks.f_50016_.defaultBlockState());
        assertEquals(List.of(diamonds, stone), level.entities.stream().map(e -> ((ItemEntity) e).stack).toList());
        assertTrue(level.entities.stream().allMatch(e -> ((ItemEntity) e).x == pos.x() && ((ItemEntity) e).z == 0));
        assertEquals(List.of(EMPTY, EMPTY, EMPTY, EMPTY), slots(blockEntity));
        assertNull(level.m_7702_(pos));
    }

    @ParameterizedTest
    @ValueSource(strings = {"shelf", "floor_shelf"})
    void savedStacksLoadBackAndReachClients(String block) {
        BlockEntity blockEntity = place(block, Direction.NORTH, stack("minecraft:diamond", 2), EMPTY, stack("shelfmod:" + block, 1));
        CompoundTag tag = blockEntity.m_187482_();
        assertEquals("{Items=[{Slot=0, id=minecraft:diamond, Count=2}, {Slot=2, id=shelfmod:" + block + ", Count=1}]}", tag.toString());
        BlockEntity loaded = blockEntity.getType().create(blockEntity.m_58899_(), blockEntity.m_58900_());
        slots(loaded).set(1, stack("minecraft:stone", 9));
        loaded.m_142466_(tag);
        assertEquals(slots(blockEntity).toString(), slots(loaded).toString());
        assertEquals(tag, ((ClientboundBlockEntityDataPacket) blockEntity.m_58483_()).tag);
    }

    /** At size 0.5 each scale is halved and each item lowered by 0.1015625. */
    static void assertDrawn(ItemRenderer.Draw draw, ItemStack stack, float x, float y, float z, float scale) {
        assertSame(stack, draw.stack());
        Vector3f at = draw.pose().getTranslation(new Vector3f());
        assertArrayEquals(new float[]{x, y - 0.1015625f, z, scale}, new float[]{at.x, at.y, at.z, draw.pose().getScale(new Vector3f()).x}, 1e-5f);
    }

    @Test
    void shelfDrawsEachStackAtItsSlotTurnedWithTheGridAtTheConfiguredSize() {
        ItemStack diamond = stack("minecraft:diamond", 1), stone = stack("minecraft:stone", 1);
        List<ItemRenderer.Draw> draws = Example.render(place("shelf", Direction.SOUTH, diamond, EMPTY, EMPTY, stone));
        assertEquals(2, draws.size());
        assertDrawn(draws.get(0), diamond, 2.125f / 8, 2.125f / 8, 0.75f, 0.203125f);
        assertDrawn(draws.get(1), stone, 5.7734f / 8, 5.8984f / 8, 0.75f, 0.40625f);
        assertDrawn(Example.render(place("shelf", Direction.WEST, diamond)).get(0), diamond, 0.25f, 2.125f / 8, 2.125f / 8, 0.203125f);

        ShelfBlockEntity onAir = ShelfModCommon.SHELF_BLOCK_ENTITY.get().create(new BlockPos(-1, 64, 0), ShelfModCommon.SHELF.get().defaultBlockState());
        onAir.setLevel(level);
        onAir.inventory.set(0, diamond);
        assertEquals(List.of(), Example.render(onAir));
    }

    @Test
    void floorShelfDrawsEachStackAtItsSlotTurnedInPlaceAndLaidFlat() {
        ItemStack diamond = stack("minecraft:diamond", 1);
        ItemRenderer.Draw draw = Example.render(place("floor_shelf", Direction.WEST, EMPTY, diamond)).get(0);
        assertDrawn(draw, diamond, 5.875f / 8, 1.1f / 4, 2.125f / 8, 0.203125f);
        Vector3f up = draw.pose().transformDirection(new Vector3f(0, 1, 0));
        assertArrayEquals(new float[]{-0.203125f, 0, 0}, new float[]{up.x, up.y, up.z}, 1e-5f);
    }
}
