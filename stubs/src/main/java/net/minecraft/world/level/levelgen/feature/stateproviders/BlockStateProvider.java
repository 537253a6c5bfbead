// Stand-in for the game's BlockStateProvider: the state a feature places.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockStateProvider(BlockState state) {
    public static BlockStateProvider simple(Block block) { return simple(block.defaultBlockState()); }

    public static BlockStateProvider simple(BlockState state) { return new BlockStateProvider(state); }
}
