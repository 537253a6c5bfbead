/*
 * Adds a lingering debuff when a falling Ice_Spike block hurts a living entity. Because it listens
 * to the post-damage event, only hits that actually dealt damage trigger it. The direct entity of
 * the damage source must be a FallingBlockEntity whose carried state is the Ice_Spike block.
 * Anything else, including a null direct entity, falls through with no effect.
 */
package net.talrabex.undergroundunlimited.events;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "undergroundunlimited")
public class IceSpikeEvents {
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        Entity attacker = event.getSource().getDirectEntity();
        if (attacker instanceof FallingBlockEntity fallingBlock) {
            if (fallingBlock.getBlockState().is(ModBlocks.Ice_Spike.get())) {
                LivingEntity target = event.getEntity();
                // The target gets Slowness II (amplifier 1) and Weakness I (amplifier 0), each for
                // 200 ticks, or ten seconds.
                target.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SLOWDOWN,
                        200,
                        1
                ));
                target.addEffect(new MobEffectInstance(
                        MobEffects.WEAKNESS,
                        200,
                        0
                ));
            }
        }
    }
}
