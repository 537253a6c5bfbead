/*
 * Small block with a block entity: newBlockEntity attaches a PotBlockEntity to each placed pot,
 * and the block itself supplies only its codec, hitbox and render mode.
 */
package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.custom.PotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Pot extends BaseEntityBlock {
    /**
     * Block.box uses pixel units of 1/16 block: this shape is 4 wide, 9 tall and 4 deep, sitting
     * off-centre from x 4 to 8 and z 4 to 8.
     */
    public static final VoxelShape Bounding_Box = Block.box(4, 0, 4, 8, 9, 8);

    public static final MapCodec<Pot> Codec = simpleCodec(Pot::new);

    public Pot(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return Codec;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotBlockEntity(pos, state);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter pBlockGetter, BlockPos pPos, CollisionContext pContext) {
        return Bounding_Box;
    }


    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // ENTITYBLOCK_ANIMATED leaves the block out of the chunk mesh, so it is drawn only by a
        // block entity renderer bound to PotBlockEntity.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
