package net.talrabex.undergroundunlimited.item.custom;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Worn on the head, it lets the wearer see further through cave fog. Its client model comes from
 * the item's client extension.
 */
public class MinersHelmetItem extends ArmorItem {
    public MinersHelmetItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
