// Stand-in for the game's ItemStack: a count of one item with its damage and enchantment levels.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, count));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, newCount);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isIn(tag, getItem()); }

    /**
     * Compares only damage and enchantments, the only parts this stub keeps; the game compares
     * every component.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.damage == b.damage && a.enchantments.equals(b.enchantments);
    }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public int getMaxDamage() { return getItem().getMaxDamage(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    public int getDamageValue() { return damage; }

    /**
     * Clamps only below at zero; the game also caps the value at the maximum damage.
     */
    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }

    // Damages the stack; at its maximum damage the stack breaks and is emptied. Creative players take no damage.
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || entity instanceof Player player && player.isCreative()) return;
        // The unbreaking enchantment is not applied, unlike the game, so each call adds the full
        // amount.
        setDamageValue(damage + amount);
        if (damage >= getMaxDamage()) shrink(1);
    }

    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) {
        getItem().mineBlock(this, level, state, pos, player);
    }

    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }

    // NeoForge's extension: what stays behind when the stack is used up, such as a bucket; no stand-in item leaves anything.
    public ItemStack getCraftingRemainingItem() { return EMPTY; }

    public int getBurnTime(RecipeType<?> recipeType) { return isEmpty() ? 0 : getItem().getBurnTime(this, recipeType); }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment, level, Math::max); }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Enchantments are not written, so a save and reload loses them; the game saves every
        // component.
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", count);
        if (damage > 0) tag.putInt("damage", damage);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.isEmpty()) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        stack.damage = tag.getInt("damage");
        return stack;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
