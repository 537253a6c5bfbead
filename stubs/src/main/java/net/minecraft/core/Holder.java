// Stand-in for the game's Holder: a reference to a registered (or direct) value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) { return false; }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {}

    class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private final ResourceKey<T> key;
        private T value;

        Reference(Registry<T> owner, ResourceKey<T> key) {
            this.owner = owner;
            this.key = key;
        }

        public ResourceKey<T> key() { return key; }

        void bindValue(T value) { this.value = value; }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + key);
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) { return owner.isIn(tag, value()); }

        @Override
        public String toString() { return "Reference{" + key + "}"; }
    }
}
