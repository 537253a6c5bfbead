/*
 * Generates item models. Most items get a flat generated sprite from item/<name>, the pickaxe uses
 * the handheld parent, and the ice spike item gets a flat sprite built from its block's tip
 * texture.
 */
package net.talrabex.undergroundunlimited.datagen;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "undergroundunlimited", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem uses the item/generated parent with layer0 set to item/<registry path>, so
        // each item needs a texture at that path.
        basicItem(ModItems.Heart_Iron_Ingot.get());
        basicItem(ModItems.Raw_Heart_Iron.get());
        basicItem(ModItems.Refined_Osimum.get());
        basicItem(ModItems.Crappy_Motor.get());
        basicItem(ModItems.Dragon_Scale.get());
        basicItem(ModItems.Dragon_Flesh.get());
        basicItem(ModItems.Flaming_Soul.get());
        basicItem(ModItems.Osimum_Drill_Bit.get());
        basicItem(ModItems.Rusty_Drill_Bit.get());
        basicItem(ModItems.Gold_Plated_Drill_Bit.get());
        basicItem(ModItems.Diamond_Plated_Drill_Bit.get());
        basicItem(ModItems.Emerald_Plated_Drill_Bit.get());
        basicItem(ModItems.Boar_Head_Drill_Bit.get());
        basicItem(ModItems.Lapis_Infused_Drill_Engine.get());
        basicItem(ModItems.Gold_Infused_Drill_Engine.get());
        basicItem(ModItems.Basic_Engine.get());
        basicItem(ModItems.ChainSaw.get());
        basicItem(ModItems.UpgradedChainSaw.get());
        basicItem(ModItems.Plated_Motor.get());
        basicItem(ModItems.Pebbles.get());

        handheldItem(ModItems.Osimum_Pickaxe);
        // The file name comes from the block's registry path, which makes this the ice spike's
        // item model. Its parent is not checked for existence, and its single layer reuses the
        // block tip texture.
        getBuilder(ModBlocks.Ice_Spike.getId().getPath()).parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", modLoc("block/ice_spike_tip") );
    }

    /**
     * With no namespace, "item/handheld" resolves to the vanilla model, and withExistingParent
     * requires that parent to exist. The texture is placed in this mod's namespace at
     * item/<registry path>.
     */
    private ItemModelBuilder handheldItem(DeferredItem<Item> item) {
        return withExistingParent(item.getId().getPath(), ResourceLocation.parse("item/handheld"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("undergroundunlimited",
                    "item/" + item.getId().getPath()));
    }
}
