// Stand-in for the game's Slot: one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    public final int x;
    public final int y;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public boolean mayPlace(ItemStack stack) { return true; }

    /**
     * Ignores the container's own limit, which the game's Slot also caps by.
     */
    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void setChanged() { container.setChanged(); }
}
