// Stand-in for the game's ItemTags: the item tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> MINING_ENCHANTABLE = vanilla("enchantable/mining");
    public static final TagKey<Item> SWORD_ENCHANTABLE = vanilla("enchantable/sword");
    public static final TagKey<Item> FOOT_ARMOR = vanilla("foot_armor");
    public static final TagKey<Item> HOES = vanilla("hoes");

    private static TagKey<Item> vanilla(String path) {
        return create(ResourceLocation.withDefaultNamespace(path));
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.create(Registries.ITEM, location);
    }
}
