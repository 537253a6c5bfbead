// Stand-in for the game's HolderSet: a direct list of holders, or the members of a tag.
package net.minecraft.core;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    default boolean contains(Holder<T> holder) { return stream().anyMatch(h -> h.value() == holder.value()); }

    default int size() { return (int) stream().count(); }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        List<Holder<T>> list = List.of(holders);
        return list::stream;
    }

    // The members of a tag, read from the owning registry each time.
    record Named<T>(TagKey<T> key, Supplier<Stream<Holder<T>>> members) implements HolderSet<T> {
        @Override
        public Stream<Holder<T>> stream() { return members.get(); }
    }
}
