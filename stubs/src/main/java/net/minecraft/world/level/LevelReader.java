// Stand-in for the game's LevelReader: reads a level, light included.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    int getMaxLocalRawBrightness(BlockPos pos);
}
