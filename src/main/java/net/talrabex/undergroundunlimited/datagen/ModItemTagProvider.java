/*
 * Generates item tag data. It puts the pickaxe into the vanilla mining enchantable tag and fills
 * the mod's drill bit and drill engine tags with their item lists.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.concurrent.CompletableFuture;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    /**
     * The block tag lookup is passed to the parent, which uses it for copying block tags into item
     * tags. This class copies none.
     */
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "undergroundunlimited", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Enchantments that check this tag can then be applied to the pickaxe.
        tag(ItemTags.MINING_ENCHANTABLE).add(ModItems.Osimum_Pickaxe.get());
        // Whatever checks these tags sees exactly these six bits, and below exactly these three
        // engines. An item missing from a list is not counted as a member.
        tag(ModTags.Items.Drill_Bits)
                .add(ModItems.Osimum_Drill_Bit.get())
                .add(ModItems.Rusty_Drill_Bit.get())
                .add(ModItems.Gold_Plated_Drill_Bit.get())
                .add(ModItems.Diamond_Plated_Drill_Bit.get())
                .add(ModItems.Emerald_Plated_Drill_Bit.get())
                .add(ModItems.Boar_Head_Drill_Bit.get());
        tag(ModTags.Items.Drill_Engine)
                .add(ModItems.Lapis_Infused_Drill_Engine.get())
                .add(ModItems.Gold_Infused_Drill_Engine.get())
                .add(ModItems.Basic_Engine.get());

    }
}
