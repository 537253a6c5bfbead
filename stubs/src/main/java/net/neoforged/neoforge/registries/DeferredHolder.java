// Stand-in for NeoForge's DeferredHolder: resolves its registry entry once the registry holds it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder.Reference<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    private Holder.Reference<R> bind() {
        if (holder == null) {
            Registry<R> registry = BuiltInRegistries.get(ResourceKey.createRegistryKey(key.registry()));
            holder = registry == null ? null : registry.getHolder(key).orElse(null);
            if (holder == null) throw new IllegalStateException("Trying to access unbound value: " + key);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) bind().value(); }

    @Override
    public R value() { return bind().value(); }

    /**
     * A key the registry does not hold makes this throw in this stub, unlike NeoForge, which
     * returns false for an unbound holder.
     */
    @Override
    public boolean is(TagKey<R> tag) { return bind().is(tag); }

    public ResourceLocation getId() { return key.location(); }

    public ResourceKey<R> getKey() { return key; }
}
