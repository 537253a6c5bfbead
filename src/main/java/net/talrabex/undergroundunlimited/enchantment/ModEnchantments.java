/*
 * Declares resource keys for six custom enchantments and, in a bootstrap pass, builds each one's
 * definition: which items accept it, how often it is offered, its maximum level, its enchanting
 * cost range, its anvil cost and the slot group it works from. The same keys register the
 * definitions here and let the event handlers find them in the live registry. Several entries are
 * made exclusive with a vanilla enchantment tag.
 */
package net.talrabex.undergroundunlimited.enchantment;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.registries.holdersets.OrHolderSet;

public class ModEnchantments {
    /**
     * Each key pairs the mod namespace with a path. register below reuses that location as the
     * enchantment's id, so renaming a path changes the id that worlds and data files refer to.
     */
    public static final ResourceKey<Enchantment> Multi_Block = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "multi_block"));

    public static final ResourceKey<Enchantment> Vein_Miner = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "vein_miner"));
    public static final ResourceKey<Enchantment> Replenish = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "replenish"));
    public static final ResourceKey<Enchantment> KnowledgeThirst = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "knowledge_thirst"));
    public static final ResourceKey<Enchantment> Telekinesis = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "telekinesis"));
    public static final ResourceKey<Enchantment> Tippie_Toes = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "tippie_toes"));
    /**
     * Runs against a registry bootstrap context. Each getOrThrow fails at once if a referenced
     * item or enchantment tag is absent from that context.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Enchantment> enchantments = context.lookup(Registries.ENCHANTMENT);
        HolderGetter<Item> items = context.lookup(Registries.ITEM);

        // Multi Block goes on mining tools up to level 5. dynamicCost(base, perLevel) gives base +
        // perLevel × (level − 1), so at level 3 the enchanting range runs from 6 + 24 = 30 to 24 +
        // 24 = 48. The level also sets how many neighbours handleMultiBlock breaks.
        register(context, Multi_Block, Enchantment.enchantment(
                        Enchantment.definition(
                                items.getOrThrow(ItemTags.MINING_ENCHANTABLE),
                                5, 5, //Weight, Level
                                Enchantment.dynamicCost(6, 12),
                                Enchantment.dynamicCost(24, 12),
                                5, //Appliance Cost
                                EquipmentSlotGroup.MAINHAND)
        ).exclusiveWith(enchantments.getOrThrow(EnchantmentTags.MINING_EXCLUSIVE)));

        // Tippie Toes has only level 1, so its costs stay at the base values 6 to 7. Its weight of
        // 10 makes it offered more often than the weight-5 entries. onFarmlandTrample reads it
        // from the feet slot.
        register(context, Tippie_Toes, Enchantment.enchantment(
                        Enchantment.definition(
                                items.getOrThrow(ItemTags.FOOT_ARMOR),
                                10, 1, //Weight, Level
                                Enchantment.dynamicCost(6, 12),
                                Enchantment.dynamicCost(7, 13),
                                5, //Appliance Cost
                                EquipmentSlotGroup.BODY)
        ));

        // This overload takes a second item tag: mining tools and swords can carry the
        // enchantment, and sword-enchantable items are the ones it is offered on. The drops
        // handler in EnchantmentEvents reads it from the main hand for both block and mob drops.
        register(context, Telekinesis, Enchantment.enchantment(
                        Enchantment.definition(
                                new OrHolderSet<>(List.of(items.getOrThrow(ItemTags.MINING_ENCHANTABLE),
                                        items.getOrThrow(ItemTags.SWORD_ENCHANTABLE))),
                                items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
                                5, 1, //Weight, Level
                                Enchantment.dynamicCost(6, 12),
                                Enchantment.dynamicCost(24, 12),
                                5, //Appliance Cost
                                EquipmentSlotGroup.MAINHAND)
        ).exclusiveWith(enchantments.getOrThrow(EnchantmentTags.MINING_EXCLUSIVE)));

        // Vein Miner goes up to level 10, and VeinMinerEvents allows five blocks per level, so
        // level 10 allows 50. Its anvil cost of 10 is twice that of the other entries.
        register(context, Vein_Miner, Enchantment.enchantment(
                Enchantment.definition(
                        items.getOrThrow(ItemTags.MINING_ENCHANTABLE),
                        5, 10, //Weight, Level
                        Enchantment.dynamicCost(6, 12),
                        Enchantment.dynamicCost(24, 12),
                        10, //Appliance Cost
                        EquipmentSlotGroup.MAINHAND)
        ).exclusiveWith(enchantments.getOrThrow(EnchantmentTags.MINING_EXCLUSIVE)));

        // Replenish is limited to hoes. At its top level of 5, the replant chance in
        // handleReplenish reaches 5 × 0.20 = 1.0, which is a certainty.
        register(context, Replenish, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.HOES),
                        5, 5,  // weight and level
                        Enchantment.dynamicCost(6, 12), // costs, min power and step for each level
                        Enchantment.dynamicCost(24, 12),
                        5, // Anvil appliance cost
                        EquipmentSlotGroup.MAINHAND)
        ));

        // Knowledge Thirst also goes on hoes and is read from the main hand in onExperienceDrop.
        // Because it is exclusive with the damage-exclusive tag, it cannot share an item with
        // enchantments in that tag.
        register(context, KnowledgeThirst, Enchantment.enchantment(
                Enchantment.definition(items.getOrThrow(ItemTags.HOES),
                        5, 5,  // weight and level
                        Enchantment.dynamicCost(6, 12), // costs, min power and step for each level
                        Enchantment.dynamicCost(24, 12),
                        5, // Anvil appliance cost
                        EquipmentSlotGroup.MAINHAND)
        ).exclusiveWith(enchantments.getOrThrow(EnchantmentTags.DAMAGE_EXCLUSIVE)));
    }

    /**
     * Builds the definition with the key's own location as its id and registers it under that key,
     * so the id and the key cannot drift apart.
     */
    private static void register(BootstrapContext<Enchantment> registry, ResourceKey<Enchantment> key,
                                 Enchantment.Builder builder){
        registry.register(key, builder.build(key.location()));
    }
}
