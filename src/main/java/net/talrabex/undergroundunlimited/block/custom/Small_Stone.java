/*
 * Low block backed by a SmallStoneBLockEntity created for each placed block; the class itself
 * provides only the codec and a small hitbox.
 */
package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.custom.SmallStoneBLockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Small_Stone extends BaseEntityBlock {

    /**
     * In 1/16 block units the shape spans x 5 to 9, z 3 to 8 and 4 pixels up, covering a small
     * off-centre patch of the floor.
     */
    public static final VoxelShape Bounding_Box = Block.box(5, 0, 3, 9, 4, 8);
    /**
     * simpleCodec rebuilds the block from its properties alone, which suffices because the
     * constructor takes nothing else.
     */
    public static final MapCodec<Small_Stone> Codec = simpleCodec(Small_Stone::new);

    public Small_Stone(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return Codec;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter pBlockGetter, BlockPos pPos, CollisionContext pContext) {
        return Bounding_Box;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new SmallStoneBLockEntity(blockPos, blockState);
    }
}
