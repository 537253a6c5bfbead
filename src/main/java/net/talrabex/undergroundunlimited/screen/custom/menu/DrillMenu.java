package net.talrabex.undergroundunlimited.screen.custom.menu;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.talrabex.undergroundunlimited.screen.ModMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu slots 0 to 8 are the drill's own (0 fuel, 1 bit, 2 to 7 output, 8 engine); 9 to 44 are the
 * player's inventory and hotbar.
 */
public class DrillMenu extends AbstractContainerMenu {
    private static final int DRILL_SLOT_COUNT = 9;
    private static final int PLAYER_SLOT_COUNT = 36;

    public final DrillBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * The client's menu: the server wrote the drill's position, and the values arrive later
     * through the data slots.
     */
    public DrillMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(5));
    }

    public DrillMenu(int pContainerId, Inventory inv, BlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.Drill_Menu.get(), pContainerId);
        this.blockEntity = (DrillBlockEntity) blockEntity;
        this.level = inv.player.level();
        this.data = data;

        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 0, 26, 53));
        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 1, 26, 17));
        for (int i = 0; i < 6; i++) {
            this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 2 + i, 98 + (i % 3) * 18, 26 + (i / 3) * 18));
        }
        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 8, 44, 35));
        // The player's 27 inventory slots, then the 9 hotbar slots, in the vanilla layout.
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(inv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(inv, i, 8 + i * 18, 142));
        }
        addDataSlots(data);
    }

    public boolean isDrilling() {
        return data.get(4) > 0;
    }

    /**
     * Progress scaled to the 24-pixel arrow; 0 while there is no progress or no max progress.
     */
    public int getScaledArrowProgress() {
        int progress = this.data.get(0);
        int maxProgress = this.data.get(1);
        int arrowPixelSize = 24;
        return maxProgress != 0 && progress != 0 ? progress * arrowPixelSize / maxProgress : 0;
    }

    /**
     * Shift-click moves a stack from the drill into the player's inventory, or from the player's
     * into the drill; it returns EMPTY when nothing could move.
     */
    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.slots.get(pIndex);
        if (!sourceSlot.hasItem()) return ItemStack.EMPTY;
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copyOfSourceStack = sourceStack.copy();
        boolean moved = pIndex < DRILL_SLOT_COUNT
                ? moveItemStackTo(sourceStack, DRILL_SLOT_COUNT, DRILL_SLOT_COUNT + PLAYER_SLOT_COUNT, true)
                : moveItemStackTo(sourceStack, 0, DRILL_SLOT_COUNT, false);
        if (!moved) return ItemStack.EMPTY;
        if (sourceStack.isEmpty()) {
            sourceSlot.set(ItemStack.EMPTY);
        } else {
            sourceSlot.setChanged();
        }
        return copyOfSourceStack;
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer, ModBlocks.Drill.get());
    }
}
