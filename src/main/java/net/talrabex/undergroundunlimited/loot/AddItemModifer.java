/*
 * A global loot modifier decoded from data through CODEC: the shared conditions, then an item id
 * and a count. When every condition passes, doApply appends one new stack to the rolled loot and
 * returns the same list, so every drop already rolled is kept.
 */
package net.talrabex.undergroundunlimited.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Adds a fixed stack to the loot of every roll whose conditions all pass.
 */
public class AddItemModifer extends LootModifier {
    /**
     * codecStart reads the conditions array; the item field is looked up by its registry name.
     */
    public static final MapCodec<AddItemModifer> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(e -> e.item))
            .and(Codec.INT.fieldOf("count").forGetter(e -> e.count))
            .apply(inst, AddItemModifer::new));

    private final Item item;
    private final int count;

    public AddItemModifer(LootItemCondition[] conditionsIn, Item item, int count) {
        super(conditionsIn);
        this.item = item;
        this.count = count;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The count is used as given: 0 yields an empty stack, and a count above the item's max
        // stack size still goes in as a single stack.
        generatedLoot.add(new ItemStack(this.item, this.count));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
