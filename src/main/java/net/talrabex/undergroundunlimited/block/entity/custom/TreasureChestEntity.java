/*
 * A 27-slot chest block entity that fills itself from the treasure loot table the first time a
 * menu is opened on the server. The ItemStackHandler holds the items, and the Container methods
 * forward to it, so vanilla code and the menu read and change the same slots. createMenu assigns
 * the table once, guarded by the saved setLootTable flag. unpackLootTable then rolls that table
 * into the slots and clears it, so later openings only show the stored items. saveAdditional and
 * loadAdditional keep the inventory, any pending table with its seed, and the flag across reloads.
 */
package net.talrabex.undergroundunlimited.block.entity.custom;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.datagen.ModChestLootTableProvider;
import net.talrabex.undergroundunlimited.screen.custom.menu.TreasureChestMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class TreasureChestEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * Menu sync data that holds no values: getCount is 0, so the menu tracks nothing beyond the
     * slots.
     */
    private final ContainerData data;

    /**
     * Table waiting to be rolled; null when none was assigned or once unpackLootTable has rolled
     * it.
     */
    @Nullable
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    private int Total_Inv_Slots = 27;
    /**
     * Backing storage for every slot. Its capacity is fixed here from Total_Inv_Slots, so changing
     * that field later does not resize it.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(Total_Inv_Slots) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            // Returns 64 for every slot and item, used in place of the handler's default per-stack
            // limit.
            return 64;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Changes are expected only once the entity is in a level; with assertions enabled, a
            // null level fails here rather than on the next line.
            assert level != null;
            // Only the server sends the block update; clients receive it as the packet from
            // getUpdatePacket.
            if(!level.isClientSide()) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }


    };

    public TreasureChestEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.Treasure_Chest_Be.get(), pPos, pBlockState);
        data = new ContainerData() {
            @Override
            public int get(int pIndex) {
                return 0;
            }

            @Override
            public void set(int pIndex, int pValue) {

            }

            @Override
            public int getCount() {
                return 0;
            }
        };
    }

    /**
     * Stores the table and draws a fresh seed from the level's random. The level must already be
     * set, so call this only on a placed entity.
     */
    public void setLootTable(ResourceKey<LootTable> pLootTable) {
        this.lootTable = pLootTable;
        this.lootTableSeed = this.level.getRandom().nextLong();
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider pRegistries) {
        super.saveAdditional(nbt, pRegistries);
        nbt.put("inventory", inventory.serializeNBT(pRegistries));
        // The table and seed are written only while still pending, so an unpacked chest saves
        // neither and reloads with lootTable null.
        if (this.lootTable != null) {
            nbt.putString("LootTable", this.lootTable.location().toString());
            nbt.putLong("LootTableSeed", this.lootTableSeed);
        }
        nbt.putBoolean("SetLootTable", this.setLootTable);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider pRegistries) {
        super.loadAdditional(nbt, pRegistries);
        inventory.deserializeNBT(pRegistries, nbt.getCompound("inventory"));
        if(nbt.contains("LootTable", Tag.TAG_STRING)) {
            // requireNonNull makes an unparsable saved name throw instead of storing a null
            // location.
            this.lootTable = ResourceKey.create(Registries.LOOT_TABLE, Objects.requireNonNull(ResourceLocation.tryParse(nbt.getString("LootTable"))));
            this.lootTableSeed = nbt.getLong("LootTableSeed");
        }
        // A missing key reads as false, so a chest saved without the flag gets the table again on
        // its next opening.
        this.setLootTable = nbt.getBoolean("SetLootTable");

    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // Packet the server sends after sendBlockUpdated, built from this entity's update tag.
        return ClientboundBlockEntityDataPacket.create(this);
    }


    @Override
    public Component getDisplayName() {
        return Component.literal("Treasure Chest");
    }

    /**
     * Saved with the chest, so a reloaded chest that was opened before is not given the table
     * again.
     */
    boolean setLootTable = false;

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Assign the treasure loot table only on the first opening
        if (!setLootTable) {
            setLootTable(ModChestLootTableProvider.TREASURE_CHEST_LOOT);
            setLootTable = true;
        }
        // Runs on every opening, but it rolls only while lootTable is non-null and then clears it,
        // so only the first opening yields loot.
        unpackLootTable(pPlayer);
        return new TreasureChestMenu(pContainerId,pPlayerInventory,this,data);
    }
     public void unpackLootTable(@Nullable Player pPlayer) {
         // Does nothing on the client or when no server is available.
         if (this.lootTable != null && level != null) {
             if (!level.isClientSide() && level.getServer() != null) {
                 LootTable loottable = level.getServer().reloadableRegistries().getLootTable(this.lootTable);
                 // The origin is the block centre. With a player present, their luck and the
                 // player as the looting entity also go into the CHEST parameter set.
                 LootParams.Builder lootParamsBuilder = new LootParams.Builder((ServerLevel) this.level).withParameter(LootContextParams.ORIGIN, this.worldPosition.getCenter());
                 if (pPlayer != null) {
                     lootParamsBuilder.withLuck(pPlayer.getLuck()).withParameter(LootContextParams.THIS_ENTITY, pPlayer);
                 }
                 List<ItemStack> lootItems = loottable.getRandomItems(lootParamsBuilder.create(LootContextParamSets.CHEST));
                 // Each generated stack is offered to the slots in order from 0, and insertItem
                 // returns what did not fit. For example, 70 stone with slot 0 empty puts 64 there
                 // and offers 6 to slot 1.
                 for (ItemStack itemStack : lootItems) {
                     for (int j = 0; j < inventory.getSlots(); j++) {
                         itemStack = inventory.insertItem(j, itemStack, false);
                         if (itemStack.isEmpty()) {
                             break;
                         }
                     }
                 }
                 // Clearing the table makes later calls do nothing; setChanged marks the new
                 // contents for saving.
                 this.lootTable = null;
                 this.setChanged();
             }
         }
     }

    @Override
    public int getContainerSize() {
        return inventory.getSlots();
    }

    @Override
    public boolean isEmpty() {
        // Returns false at the first non-empty slot.
        for(int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if(!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int pSlot) {
        setChanged();
        return inventory.getStackInSlot(pSlot);
    }

    @Override
    public ItemStack removeItem(int pSlot, int pAmount) {
        setChanged();
        return inventory.extractItem(pSlot,pAmount,false);
    }

    @Override
    public ItemStack removeItemNoUpdate(int pIndex) {
        setChanged();
        // Empties the whole slot; an index outside 0 to size-1 returns EMPTY without reaching the
        // handler.
        return pIndex >= 0 && pIndex < this.getContainerSize() ? inventory.extractItem(pIndex, inventory.getStackInSlot(pIndex).getCount(),false) : ItemStack.EMPTY;
    }

    @Override
    public void setItem(int pSlot, ItemStack pStack) {
        setChanged();
        inventory.setStackInSlot(pSlot,pStack);
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // Uses the vanilla check that this entity is still in the level and the player is within
        // reach.
        return Container.stillValidBlockEntity(this,pPlayer);
    }

    @Override
    public void clearContent() {
        // Each setItem fires onContentsChanged, so on the server clearing sends one block update
        // per slot.
        for(int i = 0; i < getContainerSize(); i++) {
            setItem(i,ItemStack.EMPTY);
        }
    }
}
