// Stand-in for the game's Inventory: a player's 36 main slots (hotbar first), armour and off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * The Container methods here reach only the 36 main slots, so size is 36 and isEmpty and
 * clearContent skip armour and off hand; the game's Inventory covers all 41.
 */
public class Inventory implements Container {
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public final ItemStack[] offhand = new ItemStack[1];
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
        Arrays.fill(armor, ItemStack.EMPTY);
        Arrays.fill(offhand, ItemStack.EMPTY);
    }

    public ItemStack getSelected() { return items[selected]; }

    // Merges into matching stacks, then fills empty slots; true when all of the stack fitted.
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && slot.isEmpty()) {
                    items[i] = stack.split(stack.getMaxStackSize());
                }
            }
        }
        return stack.isEmpty();
    }

    @Override
    public int getContainerSize() { return items.length; }

    @Override
    public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }

    @Override
    public ItemStack getItem(int slot) { return items[slot]; }

    @Override
    public ItemStack removeItem(int slot, int amount) { return items[slot].split(amount); }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack old = items[slot];
        items[slot] = ItemStack.EMPTY;
        return old;
    }

    @Override
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * Empty here; the game counts changes.
     */
    @Override
    public void setChanged() {}

    @Override
    public boolean stillValid(Player player) { return true; }

    @Override
    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
