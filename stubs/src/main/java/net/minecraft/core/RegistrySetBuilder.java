// Stand-in for the game's RegistrySetBuilder: runs datapack registry bootstraps into registries, in the order added.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    // Bootstraps into the base's registry of each key, or a new one; returns the registries it filled.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Registry<?>> build(RegistryAccess base) {
        List<Registry<?>> built = new ArrayList<>();
        entries.forEach((key, bootstrap) -> {
            // Fills the base's own registry when it has one, so the base's contents change; the
            // game's builds new lookups and leaves the base as it is.
            Registry registry = (Registry) base.registry((ResourceKey) key).orElseGet(() -> new Registry(key));
            built.add(registry);
            ((RegistryBootstrap) bootstrap).run(new BootstrapContext<Object>() {
                @Override
                public Holder.Reference<Object> register(ResourceKey<Object> entryKey, Object value) {
                    return registry.register(entryKey.location(), value);
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    return built.stream().filter(r -> r.key().equals(registryKey)).findFirst()
                            .map(r -> (HolderGetter<S>) r).orElseGet(() -> base.lookupOrThrow(registryKey));
                }
            });
        });
        return built;
    }
}
