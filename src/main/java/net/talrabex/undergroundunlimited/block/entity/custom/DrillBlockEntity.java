/*
 * Runs a fuel-powered drill that digs downward beneath its own position, one block at a time, into
 * six output slots. Each server tick, serverTick checks the bit and engine slots, burns one fuel
 * item to set how many blocks the cycle may mine, and counts progress up to one mining attempt by
 * findAndMineOneBlock, which descends a layer when the current one holds nothing minable.
 * tryMineBlock collects drops, applies the bit's fortune roll, wears the bit and engine and routes
 * the drops through addItemsToOutput. updateDrillingState derives the display flags from the
 * inventory and cycle state and pushes them to clients, where clientTick spins the rotor, while
 * data feeds progress to the open DrillMenu.
 */
package net.talrabex.undergroundunlimited.block.entity.custom;

import java.util.List;

import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.item.custom.DrillBitItem;
import net.talrabex.undergroundunlimited.item.custom.EngineItem;
import net.talrabex.undergroundunlimited.item.custom.MiningPattern;
import net.talrabex.undergroundunlimited.screen.custom.menu.DrillMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DrillBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * True only while a cycle has blocks left and a bit is present; updateDrillingState recomputes
     * it, and menu sync through data may overwrite it on the client.
     */
    private boolean isDrilling = false;
    public boolean hasDrillBit = false;

    /**
     * Client-side spin angle in degrees, wrapped by clientTick; animationSpeed is the number of
     * degrees added per client tick.
     */
    public float animationRotation = 0.0F;
    private float animationSpeed = 0.0F;

    /**
     * blocksToMineThisCycle is how many blocks the last fuel item paid for, and
     * blocksMinedThisCycle how many of them are done; a count of 0 to mine makes the next tick
     * burn more fuel.
     */
    private int blocksToMineThisCycle = 0;
    private int blocksMinedThisCycle = 0;
    /**
     * Y of the layer being dug. It persists across fuel cycles and bit swaps, so the drill resumes
     * at the same depth.
     */
    private int currentMiningY = Integer.MIN_VALUE;

    private final int Total_Inv_Slots = 9;

    // --- slot definitions ---
    private static final int FUEL_SLOT = 0;
    private static final int DRILL_BIT_SLOT = 1;
    /**
     * Drops go only to slots 2 to 7 inclusive.
     */
    private static final int OUTPUT_SLOT_START = 2;
    private static final int OUTPUT_SLOT_END = 7; // 6 slots total
    private static final int ENGINE_SLOT = 8;

    protected final ContainerData data;
    /**
     * Counts ticks toward the next mining attempt; maxProgress is recomputed on each working tick
     * from the bit and the engine.
     */
    private int progress = 0;
    private int maxProgress = 200;

    public final ItemStackHandler inventory = new ItemStackHandler(Total_Inv_Slots) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            // Every slot of this handler accepts up to 64 items, whatever the stack.
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity for saving, then recomputes the drilling flags, so inserting or
            // removing a bit reaches clients at once.
            setChanged();
            updateDrillingState();
        }
    };

    @Nullable
    private DrillBitItem getDrillBit() {
        ItemStack stack = inventory.getStackInSlot(DRILL_BIT_SLOT);
        if (stack.getItem() instanceof DrillBitItem drillBitItem) {
            return drillBitItem;
        }
        return null;
    }

    @Nullable
    private EngineItem getEngine() {
        ItemStack stack = inventory.getStackInSlot(ENGINE_SLOT);
        if (stack.getItem() instanceof EngineItem engineItem) {
            return engineItem;
        }
        return null;
    }

    private void updateDrillingState() {
        // The old flags are kept so that a block update is sent only when one of them changes, not
        // on every inventory edit.
        boolean hadBit = this.hasDrillBit;

        DrillBitItem currentDrillBit = getDrillBit();
        this.hasDrillBit = currentDrillBit != null;

        boolean wasDrilling = this.isDrilling;

        this.isDrilling = (blocksToMineThisCycle > 0 && this.hasDrillBit);

        if (this.isDrilling) {
            // currentDrillBit is non-null here because isDrilling needs a bit. A lower mining
            // speed value spins faster: a value of 40 gives 360 / 40 * 5 = 45 degrees per client
            // tick.
            this.animationSpeed = 360.0F / currentDrillBit.getMiningSpeed() * 5.0F;
        } else {
            this.animationSpeed = 0.0F;
        }

        if (wasDrilling != this.isDrilling || hadBit != this.hasDrillBit) {
            this.setChanged();
            // Only the server sends the update; the client gets the display flags through
            // getUpdatePacket.
            if (this.level != null && !this.level.isClientSide()) {
                this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    public DrillBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.Drill_Be.get(), pPos, pBlockState);
        // Index 0 exposes progress, 1 maxProgress and 4 the drilling flag as 1 or 0; getCount
        // reports 5, so the menu syncs five values.
        this.data = new ContainerData() {
            @Override
            public int get(int pIndex) {
                return switch (pIndex) {
                    case 0 -> DrillBlockEntity.this.progress;
                    case 1 -> DrillBlockEntity.this.maxProgress;
                    case 4 -> DrillBlockEntity.this.isDrilling ? 1 : 0;
                    default -> 0;
                };
            }

            @Override
            public void set(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> DrillBlockEntity.this.progress = pValue;
                    case 1 -> DrillBlockEntity.this.maxProgress = pValue;
                    case 4 -> DrillBlockEntity.this.isDrilling = pValue != 0;
                }
            }

            @Override
            public int getCount() {
                return 5;
            }
        };
    }

    public static void serverTick(Level pLevel, BlockPos pPos, BlockState pState, DrillBlockEntity pBlockEntity) {
        DrillBitItem currentDrillBit = pBlockEntity.getDrillBit();
        EngineItem currentEngine = pBlockEntity.getEngine();

        // Nothing runs without both a bit and an engine; any blocks still owed by a running cycle
        // are cleared along with progress.
        if (currentDrillBit == null || currentEngine == null) {
            if (pBlockEntity.isDrilling) {
                pBlockEntity.resetProgress();
                pBlockEntity.blocksToMineThisCycle = 0;
                pBlockEntity.updateDrillingState();
            }
            return;
        }

        // Fuel is burned one item at a time, and only once the previous cycle's blocks are all
        // mined.
        if (pBlockEntity.blocksToMineThisCycle <= 0) {
            ItemStack fuelStack = pBlockEntity.inventory.getStackInSlot(FUEL_SLOT);
            // The item's furnace burn time serves as its energy; an item with no smelting burn
            // time is never consumed.
            int burnTime = fuelStack.getBurnTime(RecipeType.SMELTING);
            if (burnTime > 0) {
                float finalEfficiency = currentDrillBit.getFuelEfficiency() / currentEngine.getFuelMultiplier();

                // A container fuel, such as a lava bucket, leaves its container in the slot.
                ItemStack remainder = fuelStack.getCraftingRemainingItem();
                pBlockEntity.inventory.extractItem(FUEL_SLOT, 1, false);
                // The container is put back only once the slot is empty, since the slot cannot
                // hold it beside the remaining fuel.
                if (!remainder.isEmpty() && pBlockEntity.inventory.getStackInSlot(FUEL_SLOT).isEmpty()) {
                    pBlockEntity.inventory.setStackInSlot(FUEL_SLOT, remainder);
                }

                // Example: burn time 1600, bit fuel efficiency 200 and engine fuel multiplier 2
                // give an efficiency of 100, so the cycle mines 1600 / 100 = 16 blocks; Math.max
                // keeps at least 1 block for weak fuel.
                pBlockEntity.blocksToMineThisCycle = (int) Math.max(1, burnTime / finalEfficiency);
                pBlockEntity.updateDrillingState();
                pBlockEntity.blocksMinedThisCycle = 0;
                // Integer.MIN_VALUE means mining has not started, so the first layer is the one
                // just below the drill.
                if (pBlockEntity.currentMiningY == Integer.MIN_VALUE) {
                    pBlockEntity.currentMiningY = pPos.getY() - 1;
                }
                pBlockEntity.updateDrillingState();
            }
        }

        // Mining advances only while a cycle is active and at least one output slot is fully
        // empty; otherwise progress restarts from 0 on every tick.
        if (pBlockEntity.blocksToMineThisCycle > 0 && pBlockEntity.hasSpaceInOutput()) {
            // Example: mining speed 40 and an engine speed multiplier of 0.5 give 20 ticks per
            // attempt; the cast drops any fraction.
            pBlockEntity.maxProgress = (int) (currentDrillBit.getMiningSpeed() * currentEngine.getSpeedMultiplier());
            pBlockEntity.progress++;

            if (pBlockEntity.progress >= pBlockEntity.maxProgress) {
                pBlockEntity.resetProgress();
                // One attempt mines at most one block, so a layer with nothing minable costs a
                // full wait before the drill moves down.
                if (pBlockEntity.findAndMineOneBlock(pLevel, pPos)) {
                    pBlockEntity.blocksMinedThisCycle++;
                    if (pBlockEntity.blocksMinedThisCycle >= pBlockEntity.blocksToMineThisCycle) {
                        pBlockEntity.blocksToMineThisCycle = 0;
                        pBlockEntity.updateDrillingState();
                    }
                } else if (pBlockEntity.currentMiningY > pLevel.getMinBuildHeight()) {
                    // The drill goes no deeper than the bottom of the world.
                    pBlockEntity.currentMiningY--;
                }
            }
        } else {
            pBlockEntity.resetProgress();
        }


        // Marks the entity dirty on every tick, because wearing the tools and growing output
        // stacks change stacks in place, which skips onContentsChanged.
        setChanged(pLevel, pPos, pState);
    }

    public static void clientTick(Level pLevel, BlockPos pPos, BlockState pState, DrillBlockEntity pBlockEntity) {
        // Driven only by the synced display flags; the rotation is purely visual.
        if (pBlockEntity.isDrilling) {
            pBlockEntity.animationRotation += pBlockEntity.animationSpeed;
            if (pBlockEntity.animationRotation >= 360.0F) {
                pBlockEntity.animationRotation -= 360.0F;
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        // All cycle state is saved, so a reloaded drill resumes mid-cycle at the same depth.
        pTag.putInt("drill.progress", this.progress);
        pTag.putInt("drill.blocks_to_mine", this.blocksToMineThisCycle);
        pTag.putInt("drill.blocks_mined", this.blocksMinedThisCycle);
        pTag.putInt("drill.mining_y", this.currentMiningY);

        pTag.putBoolean("drill.is_drilling", this.isDrilling);
        pTag.putBoolean("drill.has_bit", this.hasDrillBit);
        pTag.putFloat("drill.animation_speed", this.animationSpeed);
        pTag.put("inventory", this.inventory.serializeNBT(pRegistries));
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        if (pTag.contains("inventory")) {
            this.inventory.deserializeNBT(pRegistries, pTag.getCompound("inventory"));
        }
        this.progress = pTag.getInt("drill.progress");
        this.blocksToMineThisCycle = pTag.getInt("drill.blocks_to_mine");
        this.blocksMinedThisCycle = pTag.getInt("drill.blocks_mined");
        // CompoundTag.getInt returns 0 for a missing key, so a tag without drill.mining_y starts
        // at y 0 rather than at the Integer.MIN_VALUE marker.
        this.currentMiningY = pTag.getInt("drill.mining_y");

        this.isDrilling = pTag.getBoolean("drill.is_drilling");
        this.hasDrillBit = pTag.getBoolean("drill.has_bit");
        this.animationSpeed = pTag.getFloat("drill.animation_speed");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        // Starts from the saved tag, so the display fields travel with it. The inventory is
        // stripped so item contents never travel in block updates.
        // handleUpdateTag reads only the three display fields.
        CompoundTag nbt = saveWithoutMetadata(pRegistries);
        nbt.remove("inventory");
        return nbt;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider holders) {
        this.isDrilling = tag.getBoolean("drill.is_drilling");
        this.hasDrillBit = tag.getBoolean("drill.has_bit");
        this.animationSpeed = tag.getFloat("drill.animation_speed");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, so it also leaves out the inventory.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    private boolean findAndMineOneBlock(Level pLevel, BlockPos pPos) {
        DrillBitItem currentDrillBit = getDrillBit();
        if (currentDrillBit == null) return false;

        MiningPattern pattern = currentDrillBit.getMiningPattern();
        // Each attempt scans the current layer and mines the first minable block; the 3x3 scan
        // runs x from -1 to 1 and, for each x, z from -1 to 1 around the drill's column.
        switch (pattern) {
            case AREA_3X3 -> {
                for (int x = -1; x <= 1; x++) {
                    for (int z = -1; z <= 1; z++) {
                        BlockPos targetPos = new BlockPos(pPos.getX() + x, currentMiningY, pPos.getZ() + z);
                        if (tryMineBlock(pLevel, targetPos, currentDrillBit)) return true;
                    }
                }
            }
            case BOREHOLE_1X1 -> {
                BlockPos targetPos = new BlockPos(pPos.getX(), currentMiningY, pPos.getZ());
                if (tryMineBlock(pLevel, targetPos, currentDrillBit)) return true;
            }
            default -> {
                return false;
            }
        }
        return false;
    }

    private boolean tryMineBlock(Level pLevel, BlockPos targetPos, DrillBitItem drillBit) {
        BlockState targetState = pLevel.getBlockState(targetPos);

        // Air and blocks with destroy speed -1, such as bedrock, return false, so the scan moves
        // on.
        if (!targetState.isAir() && targetState.getDestroySpeed(pLevel, targetPos) != -1.0F) {
            // The cast holds because this runs only from serverTick; drops are computed with no
            // block entity and no breaker.
            List<ItemStack> drops = Block.getDrops(targetState, (ServerLevel) pLevel, targetPos, null);

            // Each mined block wears the bit and engine by 1, and each drop that wins the fortune
            // roll by 2 more, so a block whose two drops both win costs each item 5.
            damageDrillBit(1);
            damageEngine(1);

            for (ItemStack drop : drops) {
                float chance = pLevel.getRandom().nextFloat();
                if (chance < drillBit.getFortuneChance()) {
                    damageDrillBit(2);
                    damageEngine(2);

                    // Growing by the current count doubles the stack, so 1 diamond becomes 2.
                    drop.grow(drop.getCount()); // doubles loot
                }
            }

            addItemsToOutput(drops);
            // false keeps the world from dropping items, since the drops have already gone to the
            // output slots.
            pLevel.destroyBlock(targetPos, false);
            return true;
        }
        return false;
    }

    /**
     * Wear that reaches max damage removes the bit; clearing the slot goes through
     * onContentsChanged, which stops drilling at once.
     */
    private void damageDrillBit(Integer damageAmount){
        ItemStack drillBitStack = inventory.getStackInSlot(DRILL_BIT_SLOT);

        int newDamage = drillBitStack.getDamageValue() + damageAmount;

        if (newDamage >= drillBitStack.getMaxDamage()) {
            this.inventory.setStackInSlot(DRILL_BIT_SLOT, ItemStack.EMPTY);
        }
        else{
            drillBitStack.setDamageValue(newDamage);
        }
    }

    /**
     * A removed engine stops the drill on the next tick, when serverTick finds the slot empty.
     */
    private void damageEngine(Integer damageAmount){
        ItemStack engineStack = inventory.getStackInSlot(ENGINE_SLOT);

        int newDamage = engineStack.getDamageValue() + damageAmount;

        if (newDamage >= engineStack.getMaxDamage()) {
            this.inventory.setStackInSlot(ENGINE_SLOT, ItemStack.EMPTY);
        }
        else{
            engineStack.setDamageValue(newDamage);
        }
    }

    /**
     * Each drop goes into the first empty output slot, or tops up the first slot holding the same
     * item below its max stack size and goes on with the rest. What no slot takes is not kept.
     */
    private void addItemsToOutput(List<ItemStack> drops) {
        for (ItemStack drop : drops) {
            for (int i = OUTPUT_SLOT_START; i <= OUTPUT_SLOT_END; i++) {
                if (this.inventory.getStackInSlot(i).isEmpty()) {
                    // The slot gets a copy, so it does not share a stack object with the drop
                    // list.
                    this.inventory.setStackInSlot(i, drop.copy());
                    break;
                } else if (this.inventory.getStackInSlot(i).is(drop.getItem()) && this.inventory.getStackInSlot(i).getCount() < this.inventory.getStackInSlot(i).getMaxStackSize()) {
                    // Example: a slot holds 60 of a max 64 and the drop is 10; moved is 4, the
                    // slot reaches 64 and the remaining 6 go on to later slots.
                    int moved = Math.min(drop.getCount(), this.inventory.getStackInSlot(i).getMaxStackSize() - this.inventory.getStackInSlot(i).getCount());
                    this.inventory.getStackInSlot(i).grow(moved);
                    drop.shrink(moved);
                    if (drop.isEmpty()) break;
                }
            }
        }
    }

    /**
     * Only a fully empty slot counts, so six partly filled slots pause mining even when they could
     * take more of the same item.
     */
    private boolean hasSpaceInOutput() {
        for (int i = OUTPUT_SLOT_START; i <= OUTPUT_SLOT_END; i++) {
            if (this.inventory.getStackInSlot(i).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void resetProgress() {
        this.progress = 0;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("name.undergroundunlimited.drill_be");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Passing data lets the menu sync progress and the drilling flag to the client.
        return new DrillMenu(pContainerId, pPlayerInventory, this, this.data);
    }
}
