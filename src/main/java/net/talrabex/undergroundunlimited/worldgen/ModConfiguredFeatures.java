/*
 * Builds this mod's world-generation features and binds each to a key in the configured-feature
 * registry. The features are ore veins that turn specific host stones into ore variants,
 * single-block placements for decorative items, blue-ice columns capped by a spike tip that grow
 * up from a floor or down from a ceiling, and a small oak bush. The static keys are created when
 * the class loads through registerKey. bootstrap then builds each configuration and hands it to
 * the private register helper, which wraps it in a ConfiguredFeature and registers it on the
 * bootstrap context. Every declared key is registered exactly once in bootstrap.
 */
package net.talrabex.undergroundunlimited.worldgen;

import java.util.List;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.RandomSpreadFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class ModConfiguredFeatures {



    /**
     * The registry id is the string passed in, not the field name, all under the
     * "undergroundunlimited" namespace. For example, Ice_Spike_Key resolves to
     * undergroundunlimited:magma_spike_key, so anything that refers to a feature by id must use
     * these strings.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> Heart_Iron_Ore_Key = registerKey("heart_iron_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Osimum_Ore_key = registerKey("osimum_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Gneiss_Lapis_Key = registerKey("gneiss_lapis_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Gneiss_Redstone_Key = registerKey("gneiss_redstone_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Gneiss_Iron_Key = registerKey("gneiss_iron_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Gneiss_Gold_Key = registerKey("gneiss_gold_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Gneiss_Diamond_Key = registerKey("gneiss_diamond_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Lapis_Key = registerKey("castorite_lapis_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Redstone_Key = registerKey("castorite_redstone_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Gold_Key = registerKey("castorite_gold_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Iron_Key = registerKey("castorite_iron_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Diamond_Key = registerKey("castorite_diamond_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Castorite_Emerald_Key = registerKey("castorite_emerald_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> Pot_Cluster_Key = registerKey("pot_cluster_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Stone_Pot_Cluster_Key = registerKey("stone_pot_cluster_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Pebbles_Key = registerKey("pebbles_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Twigs_Key = registerKey("twigs_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Treasure_Chest_Key = registerKey("treasure_chest_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> Ice_Spike_Key = registerKey("magma_spike_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Ice_Spike_Celing_Key = registerKey("ice_spike_celing_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> Oak_Bush_Key = registerKey("oak_bush_key");

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context){
        // BlockMatchTest compares only the block type, so any state of Shist passes. Each ore
        // target below replaces a position only when the block already there passes its test; vein
        // positions on any other block are left alone.
        RuleTest ShistReplaceables = new BlockMatchTest(ModBlocks.Shist.get());

        RuleTest CastoriteReplace = new BlockMatchTest(ModBlocks.Castorite.get());
        RuleTest GenissReplace = new BlockMatchTest(ModBlocks.Gneiss.get());

        // Each of these lists holds a single target, so a Gneiss vein converts only Gneiss, and a
        // Castorite vein below converts only Castorite.
        List<OreConfiguration.TargetBlockState> GneissIron = List.of(
                OreConfiguration.target(GenissReplace, ModBlocks.Gneiss_Iron.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> GneissLapis = List.of(
                OreConfiguration.target(GenissReplace, ModBlocks.Gneiss_Lapis.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> GneissRedstone = List.of(
                OreConfiguration.target(GenissReplace, ModBlocks.Gneiss_Redstone.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> GneissGold = List.of(
                OreConfiguration.target(GenissReplace, ModBlocks.Gneiss_Gold.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> GneissDiamond = List.of(
                OreConfiguration.target(GenissReplace, ModBlocks.Gneiss_Diamond.get().defaultBlockState())
        );

        List<OreConfiguration.TargetBlockState> CastoriteLapis = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Lapis.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> CastoriteRedstone = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Redstone.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> CastoriteIron = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Iron.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> CastoriteGold = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Gold.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> CastoriteDiamond = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Diamond.get().defaultBlockState())
        );
        List<OreConfiguration.TargetBlockState> CastoriteEmerald = List.of(
                OreConfiguration.target(CastoriteReplace, ModBlocks.Castorite_Emerald.get().defaultBlockState())
        );

        // Two targets in one list: a vein using it turns Shist into Heart Iron ore and Castorite
        // into Osimum ore, choosing per block by whichever test the existing block passes.
        List<OreConfiguration.TargetBlockState> overworldOre = List.of(
                OreConfiguration.target(ShistReplaceables, ModBlocks.Heart_Iron_ore_block.get().defaultBlockState()),
                OreConfiguration.target(CastoriteReplace, ModBlocks.Osimum_ore_block.get().defaultBlockState())
        );


        // The size argument, 7 here, is the vein size. This two-argument constructor leaves the
        // chance of discarding blocks exposed to air at zero, so exposed ore is always kept.
        register(context, Castorite_Lapis_Key, Feature.ORE, new OreConfiguration(CastoriteLapis, 7));
        register(context, Castorite_Redstone_Key, Feature.ORE, new OreConfiguration(CastoriteRedstone, 7));
        register(context, Castorite_Iron_Key, Feature.ORE, new OreConfiguration(CastoriteIron, 7));
        register(context, Castorite_Gold_Key, Feature.ORE, new OreConfiguration(CastoriteGold, 7));
        register(context, Castorite_Diamond_Key, Feature.ORE, new OreConfiguration(CastoriteDiamond, 7));
        register(context, Castorite_Emerald_Key, Feature.ORE, new OreConfiguration(CastoriteEmerald, 7));

        // Both the Heart Iron key and the Osimum key use the same two-target list with size 6.
        // Either feature therefore places whichever ore matches the host stone: a
        // Heart_Iron_Ore_Key vein passing through Castorite yields Osimum ore.
        register(context, Heart_Iron_Ore_Key, Feature.ORE, new OreConfiguration(overworldOre, 6));
        register(context, Osimum_Ore_key, Feature.ORE, new OreConfiguration(overworldOre, 6));
        register(context, Gneiss_Lapis_Key, Feature.ORE, new OreConfiguration(GneissLapis, 7));
        register(context, Gneiss_Redstone_Key, Feature.ORE, new OreConfiguration(GneissRedstone, 7));
        register(context, Gneiss_Iron_Key, Feature.ORE, new OreConfiguration(GneissIron, 7));
        register(context, Gneiss_Gold_Key, Feature.ORE, new OreConfiguration(GneissGold, 7));
        register(context, Gneiss_Diamond_Key, Feature.ORE, new OreConfiguration(GneissDiamond, 7));

        // SIMPLE_BLOCK places one block state at the feature's position.
        // BlockStateProvider.simple(Block) uses the block's default state, so this matches the
        // explicit defaultBlockState() passed for the treasure chest.
        register(context, Pot_Cluster_Key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.Pot.get())));
        register(context, Stone_Pot_Cluster_Key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.Stone_Pot.get())));
        register(context, Pebbles_Key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.Small_Stone.get())));
        register(context, Twigs_Key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.Twigs.get())));
        register(context, Treasure_Chest_Key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.Treasure_Chest.get().defaultBlockState())));

        // Layers are stacked from the origin in the column direction: first 2 or 3 blue ice
        // (UniformInt bounds are inclusive), then exactly one spike tip, for a total of 3 or 4
        // blocks. ONLY_IN_AIR_PREDICATE requires each placed position to be air. The final true
        // means that when space runs short the lower layers are cut first, so the tip survives;
        // with only 3 air blocks and an ice roll of 3, the ice drops to 2 and the tip still caps
        // it. setValue with PointedDripstoneBlock's properties requires the Ice_Spike block to
        // declare TIP_DIRECTION and THICKNESS, otherwise building the state throws.
        register(context, Ice_Spike_Key, Feature.BLOCK_COLUMN,
            new BlockColumnConfiguration(List.of(BlockColumnConfiguration.layer(UniformInt.of(2,3), BlockStateProvider.simple(Blocks.BLUE_ICE)),
                BlockColumnConfiguration.layer(UniformInt.of(1, 1), BlockStateProvider.simple(
                        ModBlocks.Ice_Spike.get().defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.UP).setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.TIP))))
        , Direction.UP, BlockPredicate.ONLY_IN_AIR_PREDICATE, true));

        // This mirrors the floor column: it grows downward from a ceiling and the tip points DOWN.
        // Direction.DOWN appears both in the tip state and as the column direction, so the spike
        // faces the way the column grows.
        register(context, Ice_Spike_Celing_Key, Feature.BLOCK_COLUMN,
            new BlockColumnConfiguration(List.of(BlockColumnConfiguration.layer(UniformInt.of(2,3), BlockStateProvider.simple(Blocks.BLUE_ICE)),
                BlockColumnConfiguration.layer(UniformInt.of(1, 1), BlockStateProvider.simple(
                        ModBlocks.Ice_Spike.get().defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.DOWN).setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.TIP))))
        , Direction.DOWN, BlockPredicate.ONLY_IN_AIR_PREDICATE, true));

        // StraightTrunkPlacer(1, 0, 0) has base height 1 and no random extra height, so the trunk
        // is always one log. RandomSpreadFoliagePlacer takes radius 2, offset 0, foliage height 2
        // and 20 placement attempts, scattering leaves around the top of that single log.
        // TwoLayersFeatureSize(1, 0, 1) is the size check the tree feature uses when testing the
        // space needed.
        register(context, Oak_Bush_Key, Feature.TREE,
            new TreeConfiguration.TreeConfigurationBuilder(
            BlockStateProvider.simple(Blocks.OAK_LOG),
            new StraightTrunkPlacer(1, 0, 0),
            BlockStateProvider.simple(Blocks.OAK_LEAVES),
            new RandomSpreadFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0),
                ConstantInt.of(2), 20), new TwoLayersFeatureSize(1, 0, 1)).build());
    }


    /**
     * This is public so placement and biome code can look up the same keys. The name becomes a
     * ResourceLocation path, which accepts only lowercase letters, digits and a few symbols; an
     * invalid name throws while the class is loading static fields.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
    }
    
    /**
     * The type parameters tie the configuration type to the feature's expected configuration, so
     * pairing, say, Feature.ORE with a SimpleBlockConfiguration fails at compile time instead of
     * during world generation.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
