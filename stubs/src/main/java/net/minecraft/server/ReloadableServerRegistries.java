// Stand-in for the game's ReloadableServerRegistries: the loot tables the server loaded from data.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new LinkedHashMap<>();

        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }

        public void register(ResourceKey<LootTable> key, LootTable table) {
            table.setLootTableId(key.location());
            lootTables.put(key, table);
        }

        public Map<ResourceKey<LootTable>, LootTable> lootTables() { return lootTables; }
    }
}
