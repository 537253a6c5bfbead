// Stand-in for the game's ApplyBonusCount: the ore bonus of an enchantment on the tool.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class ApplyBonusCount {
    // With the enchantment at level L, the count is multiplied by a random 1..L+1 (weighted towards 1).
    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> (stack, context) -> {
            ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
            int level = tool == null ? 0 : tool.getEnchantmentLevel(enchantment);
            if (level > 0) stack.setCount(stack.getCount() * (Math.max(0, context.getRandom().nextInt(level + 2) - 1) + 1));
            return stack;
        };
    }
}
