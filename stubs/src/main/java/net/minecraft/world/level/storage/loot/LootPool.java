// Stand-in for the game's LootPool: each roll picks one of the entries that pass, by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final NumberProvider rolls;

    private LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, NumberProvider rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.rolls = rolls;
    }

    public static Builder lootPool() { return new Builder(); }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context))) return;
        // Uses only rolls; Minecraft also adds bonus rolls scaled by luck, and it weights entries
        // by quality and luck, so luck changes nothing here.
        int count = rolls.getInt(context);
        for (int i = 0; i < count; i++) {
            List<LootItem> candidates = new ArrayList<>();
            for (LootPoolEntryContainer entry : entries) entry.expand(context, candidates::add);
            int total = candidates.stream().mapToInt(LootItem::getWeight).sum();
            if (total <= 0) continue;
            // Draws from the random even when there is one candidate, unlike Minecraft, which
            // takes a lone candidate without a draw, so the random sequence can differ.
            int pick = context.getRandom().nextInt(total);
            for (LootItem candidate : candidates) {
                pick -= candidate.getWeight();
                if (pick < 0) {
                    candidate.createItemStack(output, context);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() { return new LootPool(List.copyOf(entries), List.copyOf(conditions), rolls); }
    }
}
