// Stand-in for NeoForge's LootTableIdCondition: passes when the queried table has this id.
package net.neoforged.neoforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) { return context.getQueriedLootTableId().equals(targetLootTableId); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }

        @Override
        public LootItemCondition build() { return new LootTableIdCondition(targetLootTableId); }
    }
}
