package net.talrabex.undergroundunlimited.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class WarmthEffect extends MobEffect {
    protected WarmthEffect(MobEffectCategory category, int color) {
        super(category, color);
        // Registered with the effect, so the speed applies from the moment it starts.
        // ADD_MULTIPLIED_TOTAL scales the final speed by (1 + 1.2) at amplifier 0. For example, a
        // base speed of 0.1 becomes 0.22.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("undergroundunlimited",
                "warmth_speed"), 1.2f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

}
