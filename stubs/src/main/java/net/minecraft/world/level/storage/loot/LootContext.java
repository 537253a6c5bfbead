// Stand-in for the game's LootContext: one roll's parameters, random and the id of the table queried.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public record LootContext(LootParams params, RandomSource random, ResourceLocation queriedLootTableId) {
    public RandomSource getRandom() { return random; }

    public ServerLevel getLevel() { return params.getLevel(); }

    public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParamOrNull(param); }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
