/*
 * Declares the mod's block-entity types through a deferred register under the
 * "undergroundunlimited" namespace, pairing each type with its entity constructor and the one
 * block from ModBlocks that may host it. The builder lambdas run only when the register fills the
 * registry, which is why the block suppliers can be read inside them. register has to attach the
 * register to the mod event bus before any of these suppliers is resolved, since a supplier has no
 * value until registration has run.
 */
package net.talrabex.undergroundunlimited.block.entity;

import java.util.function.Supplier;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.talrabex.undergroundunlimited.block.entity.custom.PotBlockEntity;
import net.talrabex.undergroundunlimited.block.entity.custom.SmallStoneBLockEntity;
import net.talrabex.undergroundunlimited.block.entity.custom.StonePotEntity;
import net.talrabex.undergroundunlimited.block.entity.custom.TreasureChestEntity;
import net.talrabex.undergroundunlimited.block.entity.custom.TwigsBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * The target is the vanilla block-entity-type registry; each name passed below becomes the
     * path of the type's id, as in undergroundunlimited:drill_be.
     */
    public static final DeferredRegister<BlockEntityType<?>> Block_Entities =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "undergroundunlimited");

    /**
     * build(null) attaches no data-fixer type to the block-entity type.
     */
    public static final Supplier<BlockEntityType<PotBlockEntity>> Pot_be =
            Block_Entities.register("pot_be", () -> BlockEntityType.Builder.of(
                    PotBlockEntity::new,
                    ModBlocks.Pot.get()
            ).build(null));

    public static final Supplier<BlockEntityType<TreasureChestEntity>> Treasure_Chest_Be =
            Block_Entities.register("treasure_chest_be", () -> BlockEntityType.Builder.of(
                    TreasureChestEntity::new,
                    ModBlocks.Treasure_Chest.get()
            ).build(null));

    public static final Supplier<BlockEntityType<DrillBlockEntity>> Drill_Be =
            Block_Entities.register("drill_be", () -> BlockEntityType.Builder.of(
                    DrillBlockEntity::new,
                    ModBlocks.Drill.get()
            ).build(null));

    public static final Supplier<BlockEntityType<SmallStoneBLockEntity>> Stone_Be =
            Block_Entities.register("stone_be", () -> BlockEntityType.Builder.of(
                    SmallStoneBLockEntity::new,
                    ModBlocks.Small_Stone.get()
            ).build(null));

    public static final Supplier<BlockEntityType<TwigsBlockEntity>> Twigs_Be =
            Block_Entities.register("twigs_be", () -> BlockEntityType.Builder.of(
                    TwigsBlockEntity::new,
                    ModBlocks.Twigs.get()
            ).build(null));

    public static final Supplier<BlockEntityType<StonePotEntity>> Stone_Pot_be =
            Block_Entities.register("stone_pot_be", () -> BlockEntityType.Builder.of(
                    StonePotEntity::new,
                    ModBlocks.Stone_Pot.get()
            ).build(null));

    /**
     * Attaching to the bus lets the register add every entry above when the block-entity-type
     * registry is built; if this is never called, the suppliers above never get a value.
     */
    public static void register(IEventBus eventBus) {
        Block_Entities.register(eventBus);
    }

}
