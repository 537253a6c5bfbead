package net.talrabex.undergroundunlimited.screen.custom.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * A menu over a block entity's own slots, followed by the player's inventory and hotbar.
 * Shift-click moves stacks between the two parts.
 */
public abstract class BlockEntityMenu extends AbstractContainerMenu {
    private static final int PLAYER_SLOT_COUNT = 36;
    private final int ownSlotCount;

    protected BlockEntityMenu(MenuType<?> menuType, int pContainerId, int ownSlotCount) {
        super(menuType, pContainerId);
        this.ownSlotCount = ownSlotCount;
    }

    /**
     * The player's 27 inventory slots, then the 9 hotbar slots, in the vanilla layout. Called after
     * the block entity's own slots are added.
     */
    protected void addPlayerInventory(Inventory inv) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(inv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(inv, i, 8 + i * 18, 142));
        }
    }

    /**
     * Moves a stack from the block into the player's inventory, or from the player's into the
     * block; it returns EMPTY when nothing could move.
     */
    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.slots.get(pIndex);
        if (!sourceSlot.hasItem()) return ItemStack.EMPTY;
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copyOfSourceStack = sourceStack.copy();
        boolean moved = pIndex < ownSlotCount
                ? moveItemStackTo(sourceStack, ownSlotCount, ownSlotCount + PLAYER_SLOT_COUNT, true)
                : moveItemStackTo(sourceStack, 0, ownSlotCount, false);
        if (!moved) return ItemStack.EMPTY;
        if (sourceStack.isEmpty()) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        return copyOfSourceStack;
    }
}
