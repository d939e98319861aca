/*
 * AutoConfig data named shelfmod whose size, default 1.0, scales both shelf renderers.
 */
package com.daldavex.forge.client.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "shelfmod")
public class ShelfModConfigForge implements ConfigData {
    public float size = 1.0f;
}
