/*
 * Registers the mod's data providers when data generation runs: loot tables, block and item tags,
 * global loot modifiers, block states, item models, and the datapack entries that BUILDER's
 * bootstraps create. Each server-data provider is added only when the event includes server data,
 * and the two model providers only when it includes client data. All providers that need registry
 * contents share the event's one lookup future.
 */
package net.talrabex.undergroundunlimited.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.talrabex.undergroundunlimited.enchantment.ModEnchantments;
import net.talrabex.undergroundunlimited.worldgen.ModBiomeModifers;
import net.talrabex.undergroundunlimited.worldgen.ModConfiguredFeatures;
import net.talrabex.undergroundunlimited.worldgen.ModPlacedFeatures;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Adds every data provider of the mod when data generation runs.
 */
@EventBusSubscriber(modid = "undergroundunlimited", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * The datapack registries are bootstrapped in this order, so each bootstrap can look up the
     * entries of the ones before it.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifers::bootstrap)
            .add(Registries.ENCHANTMENT, ModEnchantments::bootstrap);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // One loot table provider with two sub-providers, block drops checked against the block
        // context parameters and chest tables against the chest ones; the empty set requires no
        // table to be present.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBLockLootTableProvider::new, LootContextParamSets.BLOCK),
                new LootTableProvider.SubProviderEntry(ModChestLootTableProvider::new, LootContextParamSets.CHEST)), lookupProvider));

        // Kept in a local because the item tag provider below takes its contents getter, which
        // lets item tags copy block tags.
        BlockTagsProvider blockTagsProvider = new ModBLockTagProvider(packOutput, lookupProvider, existingFileHelper);
        generator.addProvider(event.includeServer(), blockTagsProvider);
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, lookupProvider, blockTagsProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifiersProvider(packOutput, lookupProvider));

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));

        // Writes the entries from BUILDER's bootstraps as data files, limited to entries in the
        // mod's own namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("undergroundunlimited")));
    }
}
