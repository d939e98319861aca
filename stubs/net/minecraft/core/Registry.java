// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {

    private final Map<String, T> entries = new LinkedHashMap<>();

    /**
     * Ids are plain strings here, where Minecraft's registries key entries by ResourceLocation.
     */
    public <V extends T> V register(String id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException(id + " is already registered");
        return value;
    }

    public T get(String id) { return entries.get(id); }

    public String getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
