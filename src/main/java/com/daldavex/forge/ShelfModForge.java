/*
 * The class Forge constructs for the mod: hands the mod bus to Architectury, registers the common
 * content and, on the client, the config, the mods page and the two shelf renderers.
 */
package com.daldavex.forge;

import com.daldavex.ShelfModCommon;
import com.daldavex.forge.client.ber.FloorShelfBER_Forge;
import com.daldavex.forge.client.ber.ShelfBER_Forge;
import com.daldavex.forge.client.config.ClothConfigImpl;
import com.daldavex.forge.client.config.ShelfModConfigForge;

import dev.architectury.platform.forge.EventBuses;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(ShelfModCommon.MOD_ID)
public class ShelfModForge {

    public ShelfModForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // This must come before init(), because each DeferredRegister finds the bus by mod id when
        // init() registers it.
        EventBuses.registerModEventBus(ShelfModCommon.MOD_ID, modBus);
        ShelfModCommon.init();

        // The config, the mods page and the renderers are client-only, so a dedicated server
        // registers just the common content.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The config class has to be registered with AutoConfig before anything asks for its
            // holder or its screen, or that lookup fails.
            AutoConfig.register(ShelfModConfigForge.class, GsonConfigSerializer::new);
            ClothConfigImpl.registerModsPage();
            // Renderers can be registered only while Forge posts RegisterRenderers on the mod bus,
            // so the hookup waits for that event.
            modBus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, ShelfModForge::registerRenderers);
        }
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference serves as the provider, and Forge calls it with the renderer
        // context it passes in.
        event.registerBlockEntityRenderer(ShelfModCommon.SHELF_BLOCK_ENTITY.get(), ShelfBER_Forge::new);
        event.registerBlockEntityRenderer(ShelfModCommon.FLOOR_SHELF_BLOCK_ENTITY.get(), FloorShelfBER_Forge::new);
    }
}
