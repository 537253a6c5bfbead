// Stand-in for the game's ItemTagsProvider: item tags, built after the block tags they may copy.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    private final CompletableFuture<TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagLookup<Block>> blockTags,
                            String modId, ExistingFileHelper existingFileHelper) {
        // Unlike NeoForge, which passes the mod id and file helper on to TagsProvider, this stub
        // drops both.
        super(output, Registries.ITEM, lookupProvider);
        this.blockTags = blockTags;
    }

    @Override
    public void run() {
        blockTags.join();
        super.run();
    }
}
