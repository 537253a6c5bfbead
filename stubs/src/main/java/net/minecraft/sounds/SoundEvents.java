// Stand-in for the game's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent VILLAGER_WORK_ARMORER = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("entity.villager.work_armorer"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_iron")));
}
