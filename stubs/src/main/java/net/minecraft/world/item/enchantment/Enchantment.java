// Stand-in for the game's Enchantment: a data-driven enchantment's definition and exclusive set.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

/**
 * The game's record also holds the enchantment's effect components, left out here.
 */
public record Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet) {
    public int getMaxLevel() { return definition.maxLevel(); }

    public record Cost(int base, int perLevelAboveFirst) {}

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
                                        Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {}

    public static Cost dynamicCost(int base, int perLevelAboveFirst) { return new Cost(base, perLevelAboveFirst); }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost,
                                                   int anvilCost, EquipmentSlotGroup... slots) {
        return definition(supportedItems, supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, slots);
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
                                                   Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, primaryItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Builder enchantment(EnchantmentDefinition definition) { return new Builder(definition); }

    public static class Builder {
        private final EnchantmentDefinition definition;
        private HolderSet<Enchantment> exclusiveSet = HolderSet.direct();

        public Builder(EnchantmentDefinition definition) { this.definition = definition; }

        public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
            this.exclusiveSet = exclusiveSet;
            return this;
        }

        public Enchantment build(ResourceLocation id) {
            // Unlike the game, a slash in the path stays in the translation key; the game turns it
            // into a dot.
            return new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath()), definition, exclusiveSet);
        }
    }
}
