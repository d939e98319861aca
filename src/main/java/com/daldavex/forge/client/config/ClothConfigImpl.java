package com.daldavex.forge.client.config;

public class ClothConfigImpl {

    /**
     * This method has no body, so calling it registers nothing.
     */
    public static void registerModsPage() {
    }
}
