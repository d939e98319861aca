// Stand-in for Forge's RegisterEvent, fired once for each registry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {

    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    /**
     * The name is a String here, not Forge's ResourceLocation.
     */
    public <T> void register(ResourceKey<? extends Registry<T>> key, String name, Supplier<T> value) {
        if (key.equals(registryKey)) BuiltInRegistries.get(key).register(name, value.get());
    }
}
