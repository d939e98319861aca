package com.daldavex.forge.client.config;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

public class ClothConfigImpl {

    /**
     * Gives the mod's entry in the Mods list a Config button that opens the config screen.
     */
    public static void registerModsPage() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (client, parent) -> AutoConfig.getConfigScreen(ShelfModConfigForge.class, parent).get()));
    }
}
