package net.talrabex.undergroundunlimited.block.entity.custom;

import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no data; it exists so the block entity renderer can draw the block.
 */
public class SmallStoneBLockEntity extends BlockEntity {
    public SmallStoneBLockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.Stone_Be.get(), pPos, pBlockState);
    }
}
