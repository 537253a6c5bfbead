/*
 * Holds the mod's deferred registry of mob effects and declares one entry, the beneficial Warmth
 * effect. register must be given the mod event bus so the entry is added when registries load.
 */
package net.talrabex.undergroundunlimited.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> Mod_Effects
            = DeferredRegister.create(Registries.MOB_EFFECT, "undergroundunlimited");

    /**
     * The holder is a deferred reference that resolves to the WarmthEffect instance once the
     * register has fired on the bus.
     */
    public static final Holder<MobEffect> Warmth = Mod_Effects.register("warmth",
            () -> new WarmthEffect(MobEffectCategory.BENEFICIAL, 0xffd700));

    public static void register(IEventBus eventBus){
        Mod_Effects.register(eventBus);
    }
}
