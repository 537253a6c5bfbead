/*
 * Generates blockstate, block model and item model files. Most blocks get a single cube model with
 * one texture on all sides plus a matching item model. The ice spike uses a cross model whose
 * rotation depends on the tip direction in each state.
 */
package net.talrabex.undergroundunlimited.datagen;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    /**
     * Each cross(...) call creates a model builder named after its texture path, and the generator
     * then writes it out as a model file.
     */
    ModelFile tip = models().cross("block/ice_spike_tip", modLoc("block/ice_spike_tip"));
    ModelFile frustum = models().cross("block/ice_spike_frustum", modLoc("block/ice_spike_frustum"));
    ModelFile middle = models().cross("block/ice_spike_middle", modLoc("block/ice_spike_middle"));
    ModelFile base = models().cross("block/ice_spike_base", modLoc("block/ice_spike_base"));

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "undergroundunlimited", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.Castorite);
        blockWithItem(ModBlocks.Shist);
        blockWithItem(ModBlocks.Gneiss);
        blockWithItem(ModBlocks.Gneiss_Redstone);
        blockWithItem(ModBlocks.Gneiss_Iron);
        blockWithItem(ModBlocks.Gneiss_Gold);
        blockWithItem(ModBlocks.Gneiss_Diamond);
        blockWithItem(ModBlocks.Gneiss_Lapis);
        blockWithItem(ModBlocks.Osimum_ore_block);
        blockWithItem(ModBlocks.Heart_Iron_ore_block);
        blockWithItem(ModBlocks.Drill_Fixer_Block);
        blockWithItem(ModBlocks.Block_Of_Osimum);
        blockWithItem(ModBlocks.Castorite_Lapis);
        blockWithItem(ModBlocks.Castorite_Redstone);
        blockWithItem(ModBlocks.Castorite_Iron);
        blockWithItem(ModBlocks.Castorite_Gold);
        blockWithItem(ModBlocks.Ice_Dripstone);
        blockWithItem(ModBlocks.Castorite_Diamond);
        blockWithItem(ModBlocks.Castorite_Emerald);



        // Every state maps to this one cross model, whatever its other property values are. Only
        // the rotation changes.
        ModelFile spikeModel = models().cross("block/ice_spike_tip", modLoc("block/ice_spike_tip"));
        // Spikes pointing up are flipped upside down
        getVariantBuilder(ModBlocks.Ice_Spike.get()).forAllStates(state -> {
            // This reads the pointed dripstone tip property. getValue throws if the block's state
            // definition lacks that property.
            Direction dir = state.getValue(PointedDripstoneBlock.TIP_DIRECTION);
            return ConfiguredModel.builder()
                    .modelFile(spikeModel)
                    .rotationX(dir == Direction.DOWN ? 0 : 180)
                    .build();
        });



    }
    /**
     * cubeAll takes its texture from the block's registry name (block/<name>), so a texture with
     * that path must exist for every block passed in.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }
}
