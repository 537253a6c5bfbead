// Stand-in for the game's Registry: ids, values, holders and tags of one registry.
package net.minecraft.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Unlike the game, where Registry is an interface and tags are bound all at once, this is one
 * class whose tags grow through addToTag.
 */
public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id));
        holder.bindValue(value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        // An unknown id gives null here even for blocks and items, where the game's defaulted
        // registries give air.
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.location()));
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? Holder.direct(value) : holder;
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public int size() { return byId.size(); }

    @Override
    public Iterator<T> iterator() { return byValue.keySet().iterator(); }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return getHolder(key); }

    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        return new HolderSet.Named<>(tag, () -> tags.getOrDefault(tag, Set.of()).stream().map(this::wrapAsHolder));
    }

    // Adds values to a tag; the host fills tags from data generation and its vanilla facts.
    public void addToTag(TagKey<T> tag, Collection<? extends T> values) {
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).addAll(values);
    }

    public boolean isIn(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }

    public Stream<T> getTagValues(TagKey<T> tag) {
        return tags.getOrDefault(tag, Set.of()).stream();
    }

    public Codec<T> byNameCodec() {
        return Codec.of(id -> get(ResourceLocation.parse((String) id)), value -> getKey(value).toString());
    }
}
