// Stand-in for NeoForge's BlockStateProvider: block states with their block and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements net.minecraft.data.DataProvider {
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.blockModels = new BlockModelProvider(modid, existingFileHelper);
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }

    public ItemModelProvider itemModels() { return itemModels; }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    public ModelFile cubeAll(Block block) { return models().cubeAll(BuiltInRegistries.BLOCK.getKey(block).getPath(), blockTexture(block)); }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(model).build());
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        itemModels().getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model);
    }

    public Map<Block, VariantBlockStateBuilder> getRegisteredBlocks() { return registeredBlocks; }

    /**
     * Only collects states and models in memory; NeoForge's run also writes them out as JSON
     * files.
     */
    @Override
    public void run() { registerStatesAndModels(); }
}
