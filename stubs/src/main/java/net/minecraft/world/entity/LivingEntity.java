// Stand-in for the game's LivingEntity: an entity with equipment, mob effects and the attributes they modify.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, List<Map.Entry<Holder<Attribute>, AttributeModifier>>> effectModifiers = new LinkedHashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            // The effect's attribute modifiers apply from the moment it starts until it ends.
            List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers = new ArrayList<>();
            instance.getEffect().value().createModifiers(instance.getAmplifier(), (attribute, modifier) -> modifiers.add(Map.entry(attribute, modifier)));
            effectModifiers.put(instance.getEffect(), modifiers);
            return true;
        }
        // Keeps the modifiers made at the old amplifier; the game rebuilds them when an update
        // raises it.
        return old.update(instance);
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    // The base value plus additions, grown by the base multipliers, then by each total multiplier.
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only effect modifiers count and the result is not clamped; the game also counts
        // equipment and clamps to the attribute's range.
        List<AttributeModifier> modifiers = effectModifiers.values().stream().flatMap(List::stream).filter(e -> e.getKey() == attribute).map(Map.Entry::getValue).toList();
        double value = attribute.value().defaultValue() + sum(modifiers, AttributeModifier.Operation.ADD_VALUE);
        value *= 1 + sum(modifiers, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        for (AttributeModifier modifier : modifiers) if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + modifier.amount();
        return value;
    }

    private static double sum(List<AttributeModifier> modifiers, AttributeModifier.Operation operation) {
        return modifiers.stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum();
    }

    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(instance -> {
            if (instance.tick(this)) return false;
            effectModifiers.remove(instance.getEffect());
            return true;
        });
    }
}
