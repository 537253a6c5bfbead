/*
 * Holds the deferred register for the mod's armour materials and its one entry, Osimum_Armor_Mat.
 * The register must be attached to the mod event bus at start-up before the holder can resolve to
 * a material.
 */
package net.talrabex.undergroundunlimited.item.custom;

import java.util.List;
import java.util.Map;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    /**
     * Entries go into the mod's namespace, so the material registered below has the id
     * undergroundunlimited:osimum.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "undergroundunlimited");

    /**
     * Only the helmet is made of it: 3 defence, enchantability 18, repaired with Refined_Osimum.
     * The layer name "osimum" names the armour texture.
     */
    public static final Holder<ArmorMaterial> Osimum_Armor_Mat = ARMOR_MATERIALS.register("osimum",
            () -> new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 3), 18, SoundEvents.ARMOR_EQUIP_IRON,
                    () -> Ingredient.of(ModItems.Refined_Osimum.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "osimum"))), 0, 0));

    /**
     * Called from the mod constructor; the material itself is created later, when the bus fires
     * the registry event.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
