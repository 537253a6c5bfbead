// Stand-in for NeoForge's ModelBuilder: a generated model's parent and textures, each texture checked to exist.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    private final ExistingFileHelper existingFileHelper;

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    /**
     * Takes any parent, even null; NeoForge checks that it is non-null and that it exists.
     */
    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        Preconditions.checkArgument(existingFileHelper.exists(texture), "Texture %s does not exist", texture);
        textures.put(key, texture);
        return self();
    }

    public ModelFile getParent() { return parent; }

    public Map<String, ResourceLocation> getTextures() { return textures; }
}
