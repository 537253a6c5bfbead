// Stand-in for the game's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }

    // Silk touch keeps a block's experience from dropping.
    public static int processBlockExperience(ServerLevel level, ItemStack tool, int experience) {
        // Only silk touch is checked; the game runs every enchantment's block-experience effects.
        return level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(Enchantments.SILK_TOUCH)
                .filter(silkTouch -> tool.getEnchantmentLevel(silkTouch) > 0).isPresent() ? 0 : experience;
    }
}
