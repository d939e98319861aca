// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.client.gui.screens.Screen;

public final class AutoConfig {

    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> factory) {
        ConfigHolder<T> holder = new ConfigHolder<>(factory.apply(type.getAnnotation(Config.class), type).deserialize());
        if (HOLDERS.putIfAbsent(type, holder) != null) throw new IllegalStateException(type + " is already registered");
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        return (ConfigHolder<T>) Objects.requireNonNull(HOLDERS.get(type), type + " is not registered");
    }

    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> type, Screen parent) {
        getConfigHolder(type);
        // This returns a plain Screen holding only the title key and the parent, where Cloth
        // Config builds a full options screen.
        return () -> new Screen("text.autoconfig." + type.getAnnotation(Config.class).name() + ".title", parent);
    }
}
