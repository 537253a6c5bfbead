// Stand-in for the game's Feature: the feature kinds the mod configures (world generation is not simulated).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Unlike the game's Feature, these instances only carry a name; nothing here places blocks.
 */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> ORE = new Feature<>("ore");
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new Feature<>("simple_block");
    public static final Feature<BlockColumnConfiguration> BLOCK_COLUMN = new Feature<>("block_column");
    public static final Feature<TreeConfiguration> TREE = new Feature<>("tree");
    private final String name;

    private Feature(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
