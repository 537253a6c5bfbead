// Stand-in for NeoForge's ModelBuilder: a generated model's parent and textures.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location) { super(location); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return self();
    }

    public ModelFile getParent() { return parent; }

    public Map<String, ResourceLocation> getTextures() { return textures; }
}
