// Stand-in for the game's LootPoolEntryContainer: an entry with conditions; alternatives take the first child that passes.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Entries here hand LootItem objects to the consumer, where the game passes LootPoolEntry objects
 * that carry a weight and create the stack.
 */
public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    protected boolean canRun(LootContext context) { return conditions.stream().allMatch(c -> c.test(context)); }

    // Offers the item entries this entry stands for in this roll; false when its conditions fail.
    public abstract boolean expand(LootContext context, Consumer<LootItem> output);

    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        public abstract LootPoolEntryContainer build();

        public Alternatives otherwise(Builder<?> other) { return new Alternatives(this).otherwise(other); }
    }

    public static class Alternatives extends Builder<Alternatives> {
        private final List<Builder<?>> children = new ArrayList<>();

        Alternatives(Builder<?> first) { children.add(first); }

        @Override
        protected Alternatives getThis() { return this; }

        @Override
        public Alternatives otherwise(Builder<?> other) {
            children.add(other);
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            List<LootPoolEntryContainer> built = children.stream().map(Builder::build).toList();
            return new LootPoolEntryContainer(List.copyOf(conditions)) {
                @Override
                public boolean expand(LootContext context, Consumer<LootItem> output) {
                    if (!canRun(context)) return false;
                    for (LootPoolEntryContainer child : built) if (child.expand(context, output)) return true;
                    return false;
                }
            };
        }
    }
}
