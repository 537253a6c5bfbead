// Stand-in for NeoForge's AttachmentType: the default value, serializer and death-copy rule of one attachment.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final IAttachmentSerializer<Tag, T> serializer;
    private final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializer = builder.serializer;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    /**
     * Ignores the holder, and the only builder takes a Supplier; NeoForge also accepts a default
     * computed from the holder.
     */
    public T createDefault(IAttachmentHolder holder) { return defaultValue.get(); }

    public boolean copyOnDeath() { return copyOnDeath; }

    @SuppressWarnings("unchecked")
    public Tag write(Object value, HolderLookup.Provider provider) {
        return serializer == null ? null : serializer.write((T) value, provider);
    }

    public T read(IAttachmentHolder holder, Tag tag, HolderLookup.Provider provider) { return serializer.read(holder, tag, provider); }

    public T copy(IAttachmentHolder holder, Object value, HolderLookup.Provider provider) { return read(holder, write(value, provider), provider); }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private IAttachmentSerializer<Tag, T> serializer;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        @SuppressWarnings("unchecked")
        public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> serializer) {
            this.serializer = (IAttachmentSerializer<Tag, T>) serializer;
            return this;
        }

        public Builder<T> copyOnDeath() {
            if (serializer == null) throw new IllegalStateException("copyOnDeath requires a serializer");
            copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
