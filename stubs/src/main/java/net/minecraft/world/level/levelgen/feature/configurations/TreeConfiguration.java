// Stand-in for the game's TreeConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.RandomSpreadFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public record TreeConfiguration(BlockStateProvider trunk, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliage,
                                RandomSpreadFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) implements FeatureConfiguration {
    public static class TreeConfigurationBuilder {
        private final TreeConfiguration configuration;

        public TreeConfigurationBuilder(BlockStateProvider trunk, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliage,
                                        RandomSpreadFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
            configuration = new TreeConfiguration(trunk, trunkPlacer, foliage, foliagePlacer, minimumSize);
        }

        /**
         * Returns the same record on every call; Minecraft's build makes a new one and also sets
         * dirt, decorators and vine options.
         */
        public TreeConfiguration build() { return configuration; }
    }
}
