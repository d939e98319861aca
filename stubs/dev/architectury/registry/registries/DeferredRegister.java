// Stand-in for Architectury's DeferredRegister: registers on Forge's RegisterEvent.
package dev.architectury.registry.registries;

import dev.architectury.platform.forge.EventBuses;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.RegisterEvent;

public final class DeferredRegister<T> {

    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        entries.put(modId + ":" + id, supplier);
        return new RegistrySupplier<>(key, modId + ":" + id);
    }

    public void register() {
        EventBuses.getModEventBus(modId)
                .orElseThrow(() -> new IllegalStateException("No event bus registered for " + modId))
                .addListener(EventPriority.NORMAL, false, RegisterEvent.class,
                        event -> entries.forEach((id, supplier) -> event.register(key, id, supplier::get)));
    }
}
