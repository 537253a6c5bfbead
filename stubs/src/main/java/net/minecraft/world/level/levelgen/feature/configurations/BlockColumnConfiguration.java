// Stand-in for the game's BlockColumnConfiguration: stacked layers grown in one direction.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record BlockColumnConfiguration(List<Layer> layers, Direction direction, BlockPredicate allowedPlacement, boolean prioritizeTip) implements FeatureConfiguration {
    public static Layer layer(IntProvider height, BlockStateProvider state) { return new Layer(height, state); }

    public record Layer(IntProvider height, BlockStateProvider state) {}
}
