// Stand-in for the game's AbstractContainerMenu: slots and data slots, kept in step with the client's twin.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final List<Integer> dataIndexes = new ArrayList<>();
    private final List<Integer> sentValues = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    protected void addDataSlots(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) {
            dataSlots.add(data);
            dataIndexes.add(i);
            sentValues.add(Integer.MIN_VALUE);
        }
    }

    public void setData(int id, int value) { dataSlots.get(id).set(dataIndexes.get(id), value); }

    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

    // Sends each data slot that changed since the last call to the synchronizer.
    public void broadcastChanges() {
        // Only data slots are compared; the game also sends changed slot stacks and the carried
        // stack.
        for (int id = 0; id < dataSlots.size(); id++) {
            int value = dataSlots.get(id).get(dataIndexes.get(id));
            if (value != sentValues.get(id) && synchronizer != null) {
                sentValues.set(id, value);
                synchronizer.sendDataChange(this, id, value);
            }
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0), true);
    }

    // Merges the stack into matching stacks of the slot range, then into empty slots; true if any of it moved.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.getItem();
                int limit = Math.min(slot.getMaxStackSize(stack), stack.getMaxStackSize());
                if (pass == 0 && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < limit) {
                    int count = Math.min(stack.getCount(), limit - held.getCount());
                    held.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && held.isEmpty() && slot.mayPlace(stack)) {
                    // Keeps filling further empty slots; the game places into one empty slot and
                    // stops.
                    slot.set(stack.split(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
