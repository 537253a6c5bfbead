// Stand-in for the game's BlockLootSubProvider: block tables under blocks/<id>; every known block must have one.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    /**
     * Both sets are ignored here; the game's uses them to skip explosion decay and disabled
     * blocks.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        // Unlike the game's, no block is skipped for a disabled feature, an empty table or a key
        // already output; a second block sharing a key throws here.
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = block.getLootTable();
            LootTable.Builder builder = map.remove(key);
            if (builder == null) throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            output.accept(key, builder);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }

    protected void add(Block block, LootTable.Builder builder) { map.put(block.getLootTable(), builder); }

    protected void dropSelf(Block block) { add(block, createSingleItemTable(block)); }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        // No survives-explosion condition is added, unlike the game's.
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1)).add(LootItem.lootTableItem(item)));
    }

    // The tool has silk touch: the block itself; otherwise the given entry.
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        Holder<Enchantment> silkTouch = registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH);
        LootItemCondition.Builder hasSilkTouch = () -> context -> {
            ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
            return tool != null && tool.getEnchantmentLevel(silkTouch) > 0;
        };
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(block).when(hasSilkTouch).otherwise(otherwise)));
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        // Always adds decay; the game's skips it for items in the explosion-resistant set.
        return builder.apply(ApplyExplosionDecay.explosionDecay());
    }
}
