/*
 * Generates global loot modifier files that add mod items to two vanilla entity loot tables. Each
 * modifier is guarded by a loot-table-id condition joined with a random chance condition, and both
 * must pass.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.concurrent.CompletableFuture;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.loot.AddItemModifer;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "undergroundunlimited");
    }

    @Override
    protected void start() {
        // Runs only on the enderman table, with a 0.25 chance. The string key becomes the
        // modifier's file name under this mod's namespace.
        this.add("dragon_scale_from_ender_man", new AddItemModifer(new LootItemCondition[]{new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/enderman")).and(LootItemRandomChanceCondition.randomChance(0.25F)).build()}, ModItems.Dragon_Scale.get(),1));
        // A chance of 1.0 always passes, so for the ender dragon table only the table-id check
        // decides. The value 4 goes to the modifier's last argument.
        this.add("dragon_flesh_from_ender_dragon", new AddItemModifer(new LootItemCondition[]{new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ender_dragon")).and(LootItemRandomChanceCondition.randomChance(1.0F)).build()}, ModItems.Dragon_Flesh.get(),4));
    }
}
