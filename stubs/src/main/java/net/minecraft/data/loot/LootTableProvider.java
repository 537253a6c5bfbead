// Stand-in for the game's LootTableProvider: builds every sub-provider's tables, keyed by id.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();

    /**
     * The output and required tables are ignored here: no files are written and a missing required
     * table goes unreported, unlike the game, which writes JSON and fails on missing tables.
     */
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.subProviders = subProviders;
        this.registries = registries;
    }

    public Map<ResourceKey<LootTable>, LootTable> getTables() { return tables; }

    @Override
    public void run() {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((key, builder) -> {
                if (tables.put(key, builder.build()) != null) throw new IllegalStateException("Duplicate loot table " + key.location());
            });
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
