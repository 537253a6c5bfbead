package net.talrabex.undergroundunlimited.screen.custom.menu;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.TreasureChestEntity;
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
 * Menu slots 0 to 26 are the chest's three rows; 27 to 62 are the player's inventory and hotbar.
 */
public class TreasureChestMenu extends AbstractContainerMenu {
    private static final int CHEST_SLOT_COUNT = 27;
    private static final int PLAYER_SLOT_COUNT = 36;

    public final TreasureChestEntity blockEntity;
    private final Level level;

    public TreasureChestMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(0));
    }

    public TreasureChestMenu(int pContainerId, Inventory inv, BlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.Treasure_Chest_Menu.get(), pContainerId);
        this.blockEntity = (TreasureChestEntity) blockEntity;
        this.level = inv.player.level();

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new SlotItemHandler(this.blockEntity.inventory, l + i * 9, 8 + l * 18, 18 + i * 18));
            }
        }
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

    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.slots.get(pIndex);
        if (!sourceSlot.hasItem()) return ItemStack.EMPTY;
        ItemStack sourceStack = sourceSlot.getItem();
        ItemStack copyOfSourceStack = sourceStack.copy();
        boolean moved = pIndex < CHEST_SLOT_COUNT
                ? moveItemStackTo(sourceStack, CHEST_SLOT_COUNT, CHEST_SLOT_COUNT + PLAYER_SLOT_COUNT, true)
                : moveItemStackTo(sourceStack, 0, CHEST_SLOT_COUNT, false);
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
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer, ModBlocks.Treasure_Chest.get());
    }
}
