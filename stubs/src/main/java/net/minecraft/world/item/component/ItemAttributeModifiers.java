// Stand-in for the game's ItemAttributeModifiers: a tool's attack damage and speed bonuses.
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(float attackDamage, float attackSpeed) {}
