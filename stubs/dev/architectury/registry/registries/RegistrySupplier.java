// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class RegistrySupplier<T> implements Supplier<T> {

    private final ResourceKey<? extends Registry<? super T>> key;
    private final String id;

    RegistrySupplier(ResourceKey<? extends Registry<? super T>> key, String id) {
        this.key = key;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) Objects.requireNonNull(BuiltInRegistries.get((ResourceKey) key).get(id), id + " is not registered yet");
    }
}
