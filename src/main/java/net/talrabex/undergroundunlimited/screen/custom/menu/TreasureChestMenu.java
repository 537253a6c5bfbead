/*
 * Builds the container menu for a treasure chest: a 3-by-9 grid bound to the chest entity's item
 * handler, followed by the player's inventory. The buffer constructor finds the chest by the
 * position read from the opening packet and the block entity in the player's level, then hands
 * over to the main constructor. stillValid checks that the block at that position is still the
 * treasure chest and the player is within reach.
 */
package net.talrabex.undergroundunlimited.screen.custom.menu;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.TreasureChestEntity;
import net.talrabex.undergroundunlimited.screen.ModMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu slots 0 to 26 are the chest's three rows; 27 to 62 are the player's inventory and hotbar.
 */
public class TreasureChestMenu extends BlockEntityMenu {
    public final TreasureChestEntity blockEntity;
    private final Level level;

    public TreasureChestMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The looked-up block entity is cast to TreasureChestEntity by the main constructor, so
        // any other block entity at that position throws ClassCastException.
        // SimpleContainerData(0) means no data slots on this path.
        this(pContainerId, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(0));
    }

    public TreasureChestMenu(int pContainerId, Inventory inv, BlockEntity blockEntity, ContainerData data) {
        // 27 matches the count of chest slots added below, which come before every player slot.
        super(ModMenuTypes.Treasure_Chest_Menu.get(), pContainerId, 27);
        this.blockEntity = (TreasureChestEntity) blockEntity;
        this.level = inv.player.level();

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The handler index runs row by row and each cell is 18 pixels from (8, 18). Row
                // 2, column 8 is handler slot 26, drawn at x 152, y 54.
                this.addSlot(new SlotItemHandler(this.blockEntity.inventory, l + i * 9, 8 + l * 18, 18 + i * 18));
            }
        }
        // Added after the chest slots, so the player's slots take the menu indices after the
        // chest's 27.
        addPlayerInventory(inv);
        addDataSlots(data);
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // A new level access is built on each call from the stored level and the chest's position.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer, ModBlocks.Treasure_Chest.get());
    }
}
