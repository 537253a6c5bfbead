/*
 * Acts as an ice version of pointed dripstone, keeping the parent's TIP_DIRECTION and THICKNESS
 * state but checking support and neighbours against its own block. Placement picks a direction
 * that has support and a thickness from the neighbours, and updateShape keeps the thickness in
 * step as vertical neighbours change. A downward spike that loses support schedules a tick, and
 * tick turns it into a falling block that damages what it lands on. An upward spike that loses
 * support becomes air.
 */
package net.talrabex.undergroundunlimited.block.custom;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;

public class IceSpike extends PointedDripstoneBlock {
    public IceSpike(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isFallingStalactite(state, level, pos)) {
            spawnFallingIce(state, level, pos);
        }
    }

    /**
     * Only downward spikes fall, and only when the block above neither offers a sturdy downward
     * face nor is another ice spike, so a spike hanging from a spike column stays put.
     */
    private boolean isFallingStalactite(BlockState state, LevelReader level, BlockPos pos) {
        if (state.getValue(TIP_DIRECTION) != Direction.DOWN) {
            return false;
        }

        BlockPos above = pos.above();
        return !level.getBlockState(above).isFaceSturdy(level, above, Direction.DOWN)
                && !isIceSpike(level.getBlockState(above));
    }

    private void spawnFallingIce(BlockState state, ServerLevel level, BlockPos pos) {
        FallingBlockEntity fallingBlock = FallingBlockEntity.fall(level, pos, state);
        if (fallingBlock != null) {
            // The falling spike deals 2 damage per block fallen to entities it lands on, capped at
            // 40.
            fallingBlock.setHurtsEntities(2.0f, 40);
        }
    }

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        if (state.getValue(TIP_DIRECTION) == Direction.DOWN && direction == Direction.UP && !this.canSurvive(state, level, currentPos)) {
            // A hanging spike whose support above is gone is not removed here; the state is kept
            // and tick runs 2 game ticks later to drop it.
            level.scheduleTick(currentPos, this, 2);
            return state;
        } else if (state.getValue(TIP_DIRECTION) == Direction.UP && direction == Direction.DOWN && !this.canSurvive(state, level, currentPos)) {
            // A standing spike that loses its floor vanishes without falling.
            return Blocks.AIR.defaultBlockState();
        } else if (direction.getAxis() != Direction.Axis.Y && direction != state.getValue(TIP_DIRECTION)) {
            // Tips only point up or down, so every horizontal neighbour change lands here and
            // leaves the state untouched.
            return state;
        } else {
            DripstoneThickness thickness = calculateIceThickness(level, currentPos, state.getValue(TIP_DIRECTION), false);
            return state.setValue(THICKNESS, thickness);
        }
    }

    /**
     * Points away from the face the player looks at, or the other way when only that side holds
     * it, and takes its thickness from the ice spikes it touches.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Looking up gives UP, whose opposite DOWN makes the spike hang from the block above the
        // clicked position.
        Direction direction = context.getNearestLookingVerticalDirection().getOpposite();
        if (!isValidIcePlacement(context.getLevel(), context.getClickedPos(), direction)) {
            direction = direction.getOpposite();
            if (!isValidIcePlacement(context.getLevel(), context.getClickedPos(), direction)) {
                // Returning null cancels placement when neither direction has support.
                return null;
            }
        }
        DripstoneThickness thickness = calculateIceThickness(context.getLevel(), context.getClickedPos(), direction, false);
        return this.defaultBlockState().setValue(TIP_DIRECTION, direction).setValue(THICKNESS, thickness);
    }

    private static boolean isIceSpike(BlockState state) {
        return state.is(ModBlocks.Ice_Spike.get());
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction direction = state.getValue(TIP_DIRECTION);
        return isValidIcePlacement(level, pos, direction);
    }

    /**
     * The support is the block behind the tip: for a DOWN tip at y=10 it is the block at y=11,
     * which must have a sturdy DOWN face or be an ice spike pointing either way.
     */
    private boolean isValidIcePlacement(LevelReader level, BlockPos pos, Direction direction) {
        BlockPos supportPos = pos.relative(direction.getOpposite());
        BlockState supportState = level.getBlockState(supportPos);
        return supportState.isFaceSturdy(level, supportPos, direction) || isIceSpike(supportState);
    }

    /**
     * Reads only the block the tip points at and the one behind it. In a ceiling column of four
     * downward spikes, the lowest points at air and is TIP, the next points at a TIP and is
     * FRUSTUM, the third points at a FRUSTUM with a spike behind and is MIDDLE, and the top one,
     * backed by stone, is BASE. Every call in this class passes invert as false.
     */
    private static DripstoneThickness calculateIceThickness(LevelReader level, BlockPos pos, Direction direction, boolean invert) {
        Direction opposite = direction.getOpposite();
        BlockState pointedAtState = level.getBlockState(pos.relative(direction));
        // Two tips pointing at each other merge, unless invert is set.
        if (isIceSpike(pointedAtState) && pointedAtState.getValue(TIP_DIRECTION) == opposite) {
            return !invert ? DripstoneThickness.TIP_MERGE : DripstoneThickness.TIP;
        } else if (!isIceSpike(pointedAtState)) {
            return DripstoneThickness.TIP;
        } else {
            DripstoneThickness thickness = pointedAtState.getValue(THICKNESS);
            if (thickness != DripstoneThickness.TIP && thickness != DripstoneThickness.TIP_MERGE) {
                BlockState behindState = level.getBlockState(pos.relative(opposite));
                return !isIceSpike(behindState) ? DripstoneThickness.BASE : DripstoneThickness.MIDDLE;
            } else {
                return DripstoneThickness.FRUSTUM;
            }
        }
    }
}
