/*
 * Builds the mod's chest loot tables. The data generator passes in the registry lookup, and
 * generate hands each finished table builder to the output under its key.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.function.BiConsumer;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Chest loot tables. The treasure chest rolls its table the first time it is opened.
 */
public record ModChestLootTableProvider(HolderLookup.Provider registries) implements LootTableSubProvider {
    /**
     * The same key names the written file and any lookup of the table, so changing the path
     * changes both.
     */
    public static final ResourceKey<LootTable> TREASURE_CHEST_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "chests/treasure_chest"));

    /**
     * Each roll picks one entry with chance weight/17: Raw_Heart_Iron 4/17, about 24%, and
     * Basic_Engine 1/17, about 6%. Rolls are independent, so one chest can hold several stacks of
     * the same item.
     */
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Rolls 3 to 6 times over a total weight of 17. Materials come 1 to 3 at a time, drill
        // parts one at a time.
        output.accept(TREASURE_CHEST_LOOT, LootTable.lootTable().withPool(LootPool.lootPool()
                .setRolls(UniformGenerator.between(3, 6))
                .add(LootItem.lootTableItem(ModItems.Raw_Heart_Iron).setWeight(4)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 3))))
                .add(LootItem.lootTableItem(ModItems.Heart_Iron_Ingot).setWeight(2)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 3))))
                .add(LootItem.lootTableItem(ModItems.Refined_Osimum).setWeight(2)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 3))))
                .add(LootItem.lootTableItem(ModItems.Flaming_Soul).setWeight(3)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1, 3))))
                .add(LootItem.lootTableItem(ModItems.Crappy_Motor).setWeight(3))
                .add(LootItem.lootTableItem(ModItems.Rusty_Drill_Bit).setWeight(2))
                .add(LootItem.lootTableItem(ModItems.Basic_Engine).setWeight(1))));
    }
}
