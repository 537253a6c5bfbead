// Stand-in for the game's LevelAccessor: reads and schedules ticks in a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor extends LevelReader {
    void scheduleTick(BlockPos pos, Block block, int delay);

    boolean isClientSide();

    RandomSource getRandom();
}
