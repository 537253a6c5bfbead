// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds the mod's datapack registry entries.
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private List<Registry<?>> built = List.of();

    /**
     * Output and modIds go unused here, so no files are written and no namespace filter applies,
     * unlike NeoForge.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
    }

    public List<Registry<?>> getRegistries() { return built; }

    @Override
    public void run() { built = datapackEntriesBuilder.build((RegistryAccess) registries.join()); }
}
