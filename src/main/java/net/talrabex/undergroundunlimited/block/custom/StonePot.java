/*
 * Block backed by a StonePotEntity, drawn only through its block entity and given a hitbox 7 wide,
 * 11 tall and 6 deep. When it is replaced by a different block, onRemove tells neighbours that
 * read its output signal before the parent removes the block entity.
 */
package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.custom.StonePotEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class StonePot extends BaseEntityBlock {

    /**
     * x 4 to 11, y 0 to 11 and z 4 to 10 in pixels, so the pot sits slightly off-centre toward the
     * north-west corner.
     */
    public static final VoxelShape Bounding_Box = Block.box(4, 0, 4, 11, 11, 10);
    public static final MapCodec<StonePot> Codec = simpleCodec(StonePot::new);


    public StonePot(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return Codec;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new StonePotEntity(blockPos, blockState);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter pBlockGetter, BlockPos pPos, CollisionContext pContext) {
        return Bounding_Box;
    }

    @Override
    protected void spawnAfterBreak(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack, boolean pDropExperience) {
        // Passes straight to the parent, so breaking spawns drops and experience as the parent
        // would.
        super.spawnAfterBreak(pState, pLevel, pPos, pStack, pDropExperience);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // State changes within the same block skip everything, including the parent call, so the
        // block entity survives them.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof StonePotEntity) {
                // Only comparators and similar output readers are notified; no items are dropped
                // in this method.
                pLevel.updateNeighbourForOutputSignal(pPos, this);

            }
            super.onRemove(pState, pLevel, pPos, pNewState, pMovedByPiston);
        }
    }
}
