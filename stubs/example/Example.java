// The example: Forge's start, then one player in one server level, one action a line from stdin.
package example;

import com.daldavex.blocks.FloorShelfBlockEntity;
import com.daldavex.blocks.ShelfBlockEntity;
import com.daldavex.forge.ShelfModForge;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import org.joml.Vector3f;

public final class Example {

    public static final ServerLevel level = new ServerLevel();
    public static final Player player = new Player();
    public static final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();

    /** Forge's start on the client. */
    public static void start() {
        // Forge's loader sets the side itself before any mod is constructed. Here it is set by
        // hand, ahead of the mod's constructor.
        FMLEnvironment.dist = Dist.CLIENT;
        new ShelfModForge();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge posts a RegisterEvent for each registry to the mod bus while loading. Here a
        // RegisterEvent is posted by hand for only these three registries, in this order.
        modBus.post(new RegisterEvent(Registries.f_256747_));
        modBus.post(new RegisterEvent(Registries.f_256913_));
        modBus.post(new RegisterEvent(Registries.f_256922_));
        // Forge posts renderer registration only on the client, after the registry events. The
        // same event object is kept in renderers, and render later looks up the providers from it.
        modBus.post(renderers);
    }

    public static void main(String[] args) throws Exception {
        start();
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                System.out.println(line + ": " + run(line.trim().split("\\s+")));
            } catch (RuntimeException e) { System.out.println(line + ": cannot do that: " + e); }
        }
    }

    static String run(String[] a) {
        if (a[0].equals("hold")) {
            var item = BuiltInRegistries.ITEM.get(a[1].contains(":") ? a[1] : "minecraft:" + a[1]);
            if (item == null && !a[1].equals("empty")) return "unknown item " + a[1];
            player.m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
            return "hand " + player.m_21205_();
        }
        if (a[0].equals("config")) {
            var screen = configScreen(new Screen("Mods", null));
            return "screen " + screen.title + ", parent " + screen.parent.title;
        }
        int at = a[0].equals("place") ? 2 : 1;
        var pos = new BlockPos(Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2]));
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        switch (a[0]) {
            case "place":
                return "placed " + place(a[1], pos, Direction.valueOf(a[5].toUpperCase()));
            case "use":
                var used = use(pos, new Vec3(Double.parseDouble(a[4]), Double.parseDouble(a[5]), Double.parseDouble(a[6]))) + ", slots "
                        + slots(blockEntity) + ", hand " + player.m_21205_() + ", queued for clients " + level.m_7726_().changedBlocks;
                level.m_7726_().changedBlocks.clear();
                return used;
            case "water":
                level.setBlock(pos, state = state.m_61124_(BlockStateProperties.f_61362_, true));
                var above = new BlockPos(pos.x(), pos.y() + 1, pos.z());
                level.setBlock(pos, state = state.m_60734_().m_7417_(state, Direction.UP, level.m_8055_(above), level, pos, above));
                return "fluid " + state.m_60734_().m_5888_(state) + ", scheduled ticks " + level.scheduledTicks + ", slots " + slots(blockEntity);
            case "break":
                level.entities.clear();
                level.setBlock(pos, Blocks.f_50016_.defaultBlockState());
                return "dropped " + level.entities;
            case "save":
                var tag = blockEntity.m_187482_();
                var loaded = blockEntity.getType().create(pos, state);
                loaded.m_142466_(tag);
                return "tag " + tag + ", loaded slots " + slots(loaded)
                        + ", update packet " + ((ClientboundBlockEntityDataPacket) blockEntity.m_58483_()).tag;
            case "shape":
                return "outline " + state.m_60734_().m_5940_(state, level, pos, null);
            case "render":
                var number = NumberFormat.getInstance();
                return "drew " + render(blockEntity).stream().map(d -> d.stack() + " at " + d.pose().getTranslation(new Vector3f())
                        .toString(number) + " scale " + number.format(d.pose().getScale(new Vector3f()).x)).toList();
            default:
                return "unknown action " + a[0];
        }
    }

    public static BlockState place(String block, BlockPos pos, Direction look) {
        ((BlockItem) BuiltInRegistries.ITEM.get("shelfmod:" + block)).place(new BlockPlaceContext(level, pos, look));
        return level.m_8055_(pos);
    }

    public static InteractionResult use(BlockPos pos, Vec3 hit) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, pos));
    }

    /** The screen that the Config button on the mods page opens over parent. */
    public static Screen configScreen(Screen parent) {
        return ((ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.get().extensionPoints
                .get(ConfigScreenHandler.ConfigScreenFactory.class).get()).screenFunction().apply(Minecraft.m_91087_(), parent);
    }

    public static List<ItemStack> slots(BlockEntity blockEntity) {
        if (blockEntity instanceof ShelfBlockEntity shelf) return shelf.inventory;
        if (blockEntity instanceof FloorShelfBlockEntity floorShelf) return floorShelf.inventory;
        return List.of();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<ItemRenderer.Draw> render(BlockEntity blockEntity) {
        BlockEntityRenderer<BlockEntity> renderer = ((BlockEntityRendererProvider) renderers.blockEntityRenderers.get(blockEntity.getType()))
                .m_173570_(new BlockEntityRendererProvider.Context());
        var draws = Minecraft.m_91087_().m_91291_().draws;
        draws.clear();
        // When the game dispatches a block entity render, it passes a real buffer source and
        // packed light for the position. Here the buffers are null and light and overlay are 0, so
        // the only output is the draws the item renderer records.
        renderer.m_6922_(blockEntity, 0, new PoseStack(), null, 0, 0);
        return List.copyOf(draws);
    }
}
