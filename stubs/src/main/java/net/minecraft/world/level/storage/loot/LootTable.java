// Stand-in for the game's LootTable: rolls its pools with the level's random, then the global loot modifiers apply.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<LootPool> pools;
    private ResourceLocation lootTableId = ResourceLocation.withDefaultNamespace("empty");

    private LootTable(List<LootPool> pools) { this.pools = pools; }

    public static Builder lootTable() { return new Builder(); }

    public void setLootTableId(ResourceLocation id) { lootTableId = id; }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext(params, params.getLevel().getRandom(), lootTableId);
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(items::add, context);
        // Stacks above their maximum size stay whole here; Minecraft splits them into several
        // stacks.
        items.removeIf(ItemStack::isEmpty);
        for (IGlobalLootModifier modifier : params.getLevel().getServer().getLootModifiers()) items = modifier.apply(items, context);
        return items;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() { return new LootTable(List.copyOf(pools)); }
    }
}
