/*
 * Defines the osimum tool tier. Its repair ingredient is a supplier, so refined osimum is looked
 * up only after item registration.
 */
package net.talrabex.undergroundunlimited.item;

import net.talrabex.undergroundunlimited.util.ModTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    public static final Tier Osimum_Tier = new SimpleTier(ModTags.Blocks.Wrong_for_Osimum_Tool, 4, 3f,
        18, 20, () -> Ingredient.of(ModItems.Refined_Osimum.get()));
}
