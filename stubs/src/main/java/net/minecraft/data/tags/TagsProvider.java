// Stand-in for the game's TagsProvider: keeps the tags a mod builds, keyed by tag.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final Map<TagKey<T>, List<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        List<T> values = builders.computeIfAbsent(tag, t -> new ArrayList<>());
        return new TagAppender<>(values);
    }

    public Map<TagKey<T>, List<T>> getBuilders() { return builders; }

    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    @Override
    public void run() {
        // Unlike the game, which writes each tag as a JSON file, run here only fills builders and
        // completes contentsGetter, and the output and registry key go unused.
        addTags(lookupProvider.join());
        contents.complete(tag -> Optional.ofNullable(builders.get(tag)));
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<T>>> {}

    public static class TagAppender<T> {
        private final List<T> values;

        TagAppender(List<T> values) { this.values = values; }

        public TagAppender<T> add(T value) {
            values.add(value);
            return this;
        }
    }
}
