/*
 * Builds the block loot tables for data generation. There are weighted multi-roll pools for the
 * two pot blocks, self-drops, single-item drops, and ore tables. The ore tables come from one
 * helper that combines silk touch, a random base count, the Fortune bonus and explosion decay.
 * getKnownBlocks ties the run to every entry in ModBlocks.BLOCKS.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.Set;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class ModBLockLootTableProvider extends BlockLootSubProvider {
    protected ModBLockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set means no item is exempt from explosion decay, so every applyExplosionDecay
        // call adds decay. Passing all feature flags keeps any block from being skipped as
        // disabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Each of the 2 to 5 rolls picks one entry by weight out of a total of 11. So a roll gives
        // rotten flesh with chance 4/11, gold nugget 3/11, soul 2/11, and emerald or raw heart
        // iron 1/11 each.
        add(ModBlocks.Pot.get(), block ->
                LootTable.lootTable().withPool(LootPool.lootPool()
                        .setRolls(UniformGenerator.between(2, 5))
                        .add(LootItem.lootTableItem(Items.EMERALD).setWeight(1))
                        .add(LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(3))
                        .add(LootItem.lootTableItem(Items.ROTTEN_FLESH).setWeight(4))
                        .add(LootItem.lootTableItem(ModItems.Raw_Heart_Iron).setWeight(1))
                        .add(LootItem.lootTableItem(ModItems.Flaming_Soul).setWeight(2))));
        dropSelf(ModBlocks.Castorite.get());
        dropSelf(ModBlocks.Shist.get());
        dropSelf(ModBlocks.Gneiss.get());
        dropSelf(ModBlocks.Block_Of_Osimum.get());
        dropSelf(ModBlocks.Drill.get());
        dropSelf(ModBlocks.Ice_Spike.get());
        dropSelf(ModBlocks.Ice_Dripstone.get());
        dropSelf(ModBlocks.Drill_Fixer_Block.get());
        // Breaking this block drops pebbles instead of the block, with no silk touch branch.
        add(ModBlocks.Small_Stone.get(), createSingleItemTable(ModItems.Pebbles.get()));
        add(ModBlocks.Twigs.get(), createSingleItemTable(Items.STICK));
        // The only entry is air, so breaking the chest yields no item stack.
        add(ModBlocks.Treasure_Chest.get(), createSingleItemTable(Items.AIR));
        // The weights add up to 33. Iron ingot appears twice, so one roll gives iron with chance
        // (9+13)/33 = 2/3, and gold or emerald 4/33 each, over 4 to 7 rolls.
        add(ModBlocks.Stone_Pot.get(), LootTable.lootTable().withPool(LootPool.lootPool()
                .setRolls(UniformGenerator.between(4, 7))
                .add(LootItem.lootTableItem(Items.IRON_INGOT).setWeight(9))
                .add(LootItem.lootTableItem(Items.GOLD_INGOT).setWeight(4))
                .add(LootItem.lootTableItem(Items.EMERALD).setWeight(4))
                .add(LootItem.lootTableItem(Items.DIAMOND).setWeight(3))
                .add(LootItem.lootTableItem(Items.IRON_INGOT).setWeight(13))));
        // Every ore below goes through createMultipleOreDrops, so the two numbers are the base
        // count range before Fortune.
        add(ModBlocks.Osimum_ore_block.get(), block ->
            createMultipleOreDrops(ModBlocks.Osimum_ore_block.get(), ModItems.Refined_Osimum.get(), 1,4));
        add(ModBlocks.Heart_Iron_ore_block.get(), block ->
                createMultipleOreDrops(ModBlocks.Heart_Iron_ore_block.get(), ModItems.Raw_Heart_Iron.get(), 2,6));
        add(ModBlocks.Gneiss_Lapis.get(), block ->
                createMultipleOreDrops(ModBlocks.Gneiss_Lapis.get(), Items.LAPIS_LAZULI, 4, 8));
        add(ModBlocks.Gneiss_Redstone.get(), block ->
                createMultipleOreDrops(ModBlocks.Gneiss_Redstone.get(), Items.REDSTONE, 6, 12));
        add(ModBlocks.Gneiss_Iron.get(), block ->
                createMultipleOreDrops(ModBlocks.Gneiss_Iron.get(), Items.RAW_IRON_BLOCK, 1, 2));
        add(ModBlocks.Gneiss_Gold.get(), block ->
                createMultipleOreDrops(ModBlocks.Gneiss_Gold.get(), Items.RAW_GOLD_BLOCK, 1, 2));
        add(ModBlocks.Gneiss_Diamond.get(), block ->
                createMultipleOreDrops(ModBlocks.Gneiss_Diamond.get(), Items.DIAMOND, 4, 9));
        add(ModBlocks.Castorite_Redstone.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Redstone.get(), Items.REDSTONE, 6, 10));
        add(ModBlocks.Castorite_Lapis.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Lapis.get(), Items.LAPIS_LAZULI, 4, 6));
        add(ModBlocks.Castorite_Iron.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Iron.get(), Items.RAW_IRON, 9, 13));
        add(ModBlocks.Castorite_Gold.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Gold.get(), Items.RAW_GOLD, 6, 10));
        add(ModBlocks.Castorite_Diamond.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Diamond.get(), Items.DIAMOND, 3, 7));
        add(ModBlocks.Castorite_Emerald.get(), block ->
                createMultipleOreDrops(ModBlocks.Castorite_Emerald.get(), Items.EMERALD, 4, 10));

    }

    /**
     * With silk touch, the table drops the block itself. Otherwise the item count is drawn
     * uniformly from minDrops..maxDrops and then multiplied by the ore-bonus factor, which runs
     * from 1 to Fortune level + 1. Explosion decay is applied last. For example, Gneiss_Diamond
     * rolling 6 under Fortune III gives 6, 12, 18 or 24 diamonds.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        // This throws if the provider given to the constructor has no enchantment registry. The
        // getOrThrow below also throws if Fortune is missing.
        HolderLookup.RegistryLookup<Enchantment> registrylookup = registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(pBlock,
                this.applyExplosionDecay(pBlock,
                        LootItem.lootTableItem(item).apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                        .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE)))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Every block in ModBlocks.BLOCKS counts as known, so the loot generator expects a table
        // for each one and fails the run on any block left out of generate().
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
