package net.talrabex.undergroundunlimited.screen.custom.menu;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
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
 * Menu slots 0 to 8 are the drill's own (0 fuel, 1 bit, 2 to 7 output, 8 engine); 9 to 44 are the
 * player's inventory and hotbar.
 */
public class DrillMenu extends BlockEntityMenu {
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
        super(ModMenuTypes.Drill_Menu.get(), pContainerId, 9);
        this.blockEntity = (DrillBlockEntity) blockEntity;
        this.level = inv.player.level();
        this.data = data;

        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 0, 26, 53));
        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 1, 26, 17));
        for (int i = 0; i < 6; i++) {
            this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 2 + i, 98 + (i % 3) * 18, 26 + (i / 3) * 18));
        }
        this.addSlot(new SlotItemHandler(this.blockEntity.inventory, 8, 44, 35));
        addPlayerInventory(inv);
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

    @Override
    public boolean stillValid(Player pPlayer) {
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()), pPlayer, ModBlocks.Drill.get());
    }
}
