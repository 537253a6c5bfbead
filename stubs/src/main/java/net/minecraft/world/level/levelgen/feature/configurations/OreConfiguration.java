// Stand-in for the game's OreConfiguration: which block each ore replaces, and the vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record OreConfiguration(List<TargetBlockState> targetStates, int size) implements FeatureConfiguration {
    public static TargetBlockState target(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

    public record TargetBlockState(RuleTest target, BlockState state) {}
}
