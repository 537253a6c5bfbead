// Stand-in for the game's Player: a living entity with an inventory, game mode, experience and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    protected GameType gameType = GameType.SURVIVAL;
    public int totalExperience;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() { return inventory; }

    @Override
    public void tick() {
        super.tick();
        // Posts only the Post event; NeoForge also posts Pre first.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public boolean isCreative() { return gameType == GameType.CREATIVE; }

    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || inventory.getSelected().isCorrectToolForDrops(state);
    }

    /**
     * Always 0 here; the game reads the luck attribute.
     */
    public float getLuck() { return 0; }

    // Within reach (4.5 blocks) of the block's centre, plus the buffer.
    public boolean canInteractWithBlock(BlockPos pos, double buffer) {
        // Feet to centre with a fixed reach; the game measures eye to block box using the reach
        // attribute.
        double dx = getX() - (pos.getX() + 0.5), dy = getY() - (pos.getY() + 0.5), dz = getZ() - (pos.getZ() + 0.5);
        return dx * dx + dy * dy + dz * dz < (4.5 + buffer) * (4.5 + buffer);
    }

    public void giveExperiencePoints(int points) { totalExperience += points; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand[0];
            case FEET, LEGS, CHEST, HEAD -> inventory.armor[slot.ordinal() - 2];
            default -> super.getItemBySlot(slot);
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.selected] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            case FEET, LEGS, CHEST, HEAD -> inventory.armor[slot.ordinal() - 2] = stack;
            default -> super.setItemSlot(slot, stack);
        }
    }
}
