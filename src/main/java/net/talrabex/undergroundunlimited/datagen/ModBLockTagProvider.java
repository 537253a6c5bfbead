/*
 * Generates block tag data that puts the three mod stone blocks, Castorite, Shist and Gneiss, into
 * three vanilla stone-related tags.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.concurrent.CompletableFuture;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBLockTagProvider extends BlockTagsProvider {
    public ModBLockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "undergroundunlimited", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Being in the stone and deepslate ore-replaceable tags lets ore features that test these
        // tags place ores inside these blocks.
        tag(BlockTags.STONE_ORE_REPLACEABLES)
                .add(ModBlocks.Castorite.get())
                .add(ModBlocks.Shist.get())
                .add(ModBlocks.Gneiss.get());
        tag(BlockTags.DEEPSLATE_ORE_REPLACEABLES)
                .add(ModBlocks.Castorite.get())
                .add(ModBlocks.Shist.get())
                .add(ModBlocks.Gneiss.get());
        // This makes any vanilla check against the base overworld stone tag treat these blocks as
        // ordinary stone.
        tag(BlockTags.BASE_STONE_OVERWORLD)
                .add(ModBlocks.Castorite.get())
                .add(ModBlocks.Shist.get())
                .add(ModBlocks.Gneiss.get());
    }
}
