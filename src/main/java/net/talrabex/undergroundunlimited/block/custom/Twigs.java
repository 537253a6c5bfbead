/*
 * Flat block backed by a TwigsBlockEntity created for each placed block; the class supplies only
 * its codec, its shape and that entity.
 */
package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.custom.TwigsBlockEntity;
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

public class Twigs extends BaseEntityBlock {

    /**
     * simpleCodec rebuilds the block from its properties, matching the one-argument constructor.
     */
    public static final MapCodec<Twigs> Codec = simpleCodec(Twigs::new);
    /**
     * Covers the full 16 by 16 pixel footprint but only 1 pixel high, so it outlines like a thin
     * carpet.
     */
    public static final VoxelShape Bounding_Box = Block.box(0.,0.,0.,16.,1.,16.);


    public Twigs(BlockBehaviour.Properties properties) {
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
        return new TwigsBlockEntity(blockPos, blockState);
    }
}
