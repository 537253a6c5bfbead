// Stand-in for the game's LootItem: one item, with its weight and functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    private final int weight;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.item = item;
        this.weight = weight;
        this.functions = functions;
    }

    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }

    public Item getItem() { return item; }

    public int getWeight() { return weight; }

    @Override
    public boolean expand(LootContext context, Consumer<LootItem> output) {
        if (!canRun(context)) return false;
        output.accept(this);
        return true;
    }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        if (!stack.isEmpty()) output.accept(stack);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();
        private int weight = 1;

        Builder(Item item) { this.item = item; }

        @Override
        protected Builder getThis() { return this; }

        /**
         * Minecraft's builder also has a quality that adds quality times luck to the weight; this
         * stub has none, so the weight is fixed.
         */
        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        public LootItem build() { return new LootItem(item, weight, List.copyOf(conditions), List.copyOf(functions)); }
    }
}
