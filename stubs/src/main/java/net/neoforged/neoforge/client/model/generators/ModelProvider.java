// Stand-in for NeoForge's ModelProvider: keeps generated models by location, in a block or item folder.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    private final String folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    private final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    public T getBuilder(String path) {
        ResourceLocation id = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        ResourceLocation location = id.getPath().contains("/") ? id : ResourceLocation.fromNamespaceAndPath(id.getNamespace(), folder + "/" + id.getPath());
        // Does not record the model as generated with ExistingFileHelper, which NeoForge does.
        return generatedModels.computeIfAbsent(location, key -> factory.apply(key, existingFileHelper));
    }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Wraps the parent unchecked; NeoForge resolves it through getExistingFile, which fails if
        // the parent is unknown.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/cube_all")).texture("all", texture);
    }

    public T cross(String name, ResourceLocation cross) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/cross")).texture("cross", cross);
    }

    public Map<ResourceLocation, T> getGeneratedModels() { return generatedModels; }
}
