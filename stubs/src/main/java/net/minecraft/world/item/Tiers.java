// Stand-in for the game's Tiers: the vanilla iron tier that the stand-in's tools use.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Only the iron tier is present; the game's enum also has wood, stone, diamond, gold and
 * netherite.
 */
public enum Tiers implements Tier {
    IRON(250, 6f, 2f, 14);

    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    Tiers(int uses, float speed, float damage, int enchantmentValue) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public int getUses() { return uses; }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public float getAttackDamageBonus() { return damage; }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.create(ResourceLocation.withDefaultNamespace("incorrect_for_iron_tool")); }

    @Override
    public int getEnchantmentValue() { return enchantmentValue; }

    @Override
    public Ingredient getRepairIngredient() { return Ingredient.of(Items.IRON_INGOT); }
}
