// Stand-in for NeoForge's IGlobalLootModifier: changes the loot of every roll it applies to.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    // Conditions are kept as the objects they are; the stand-in does not read conditions from data.
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(data -> (LootItemCondition[]) data, conditions -> conditions);

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    MapCodec<? extends IGlobalLootModifier> codec();
}
