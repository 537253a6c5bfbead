/*
 * Defines the mod's placed features, which give world generation its features and their positions.
 * Each key gets its registry id from registerKey under the "undergroundunlimited" namespace.
 * bootstrap looks up the matching configured feature from ModConfiguredFeatures and pairs it with
 * an ordered list of placement modifiers. The ores pass through ModORePlacment.commonOrePlacement
 * with a uniform height band. The decorations use explicit chains that spread positions across the
 * chunk, scan for a floor or ceiling, and filter by biome. getOrThrow throws if a referenced
 * configured-feature key has no entry.
 */
package net.talrabex.undergroundunlimited.worldgen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class ModPlacedFeatures {
    /**
     * The string passed to registerKey becomes the id path, so renaming one changes the id that
     * other data refers to.
     */
    public static final ResourceKey<PlacedFeature> Heart_Iron_Placed_Key = registerKey("heart_iron_placed_key");
    public static final ResourceKey<PlacedFeature> Osimum_Placed_Key = registerKey("osimum_placed_key");
    public static final ResourceKey<PlacedFeature> Gneiss_Lapis_Placed_Key = registerKey("gneiss_lapis_placed_key");
    public static final ResourceKey<PlacedFeature> Gneiss_Redstone_Placed_Key = registerKey("gneiss_redstone_placed_key");
    public static final ResourceKey<PlacedFeature> Gneiss_Iron_Placed_Key = registerKey("gneiss_iron_placed_key");
    public static final ResourceKey<PlacedFeature> Gneiss_Gold_Placed_Key = registerKey("gneiss_gold_placed_key");
    public static final ResourceKey<PlacedFeature> Gneiss_Diamond_Placed_Key = registerKey("gneiss_diamond_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Redstone_Placed_Key = registerKey("castorite_redstone_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Lapis_Placed_Key = registerKey("castorite_lapis_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Iron_Placed_Key = registerKey("castorite_iron_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Gold_Placed_Key = registerKey("castorite_gold_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Diamond_Placed_Key = registerKey("castorite_diamond_placed_key");
    public static final ResourceKey<PlacedFeature> Castorite_Emerald_Placed_Key = registerKey("castorite_emerald_placed_key");
    public static final ResourceKey<PlacedFeature> Pot_Cluster_Placed_Key = registerKey("pot_cluster_placed_key");
    public static final ResourceKey<PlacedFeature> Stone_Pot_Cluster_Placed_Key = registerKey("stone_pot_cluster_placed_key");
    public static final ResourceKey<PlacedFeature> Pebbles_Placed_Key = registerKey("pebbles_placed_key");
    public static final ResourceKey<PlacedFeature> Twigs_Placed_Key = registerKey("twigs_placed_key");
    public static final ResourceKey<PlacedFeature> Treasure_Chest_Placed_Key = registerKey("treasure_chest_placed_key");
    public static final ResourceKey<PlacedFeature> Oak_Bush_Placed_Key = registerKey("oak_bush_placed_key");
    public static final ResourceKey<PlacedFeature> Ice_Spike_Placed_Key = registerKey("ice_spike_placed_key");
    /**
     * Registered below for the ceiling variant of the ice spike; its path ends in "_key", not
     * "_placed_key", and is used exactly as spelled.
     */
    public static final ResourceKey<PlacedFeature> Ice_Spike_Celing_Key = registerKey("ice_spike_celing_key");

    public static void bootstrap(BootstrapContext<PlacedFeature> context){
        // A getter over configured features; each getOrThrow below resolves a key through it.
        var configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // All five gneiss ores share the band from y=-800 to y=-390, and
        // HeightRangePlacement.uniform picks y evenly within it. Only the first argument differs:
        // 10, 11, 6, 5 and 6.
        register(context, Gneiss_Lapis_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Gneiss_Lapis_Key), ModORePlacment.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(-390))));
        register(context, Gneiss_Redstone_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Gneiss_Redstone_Key), ModORePlacment.commonOrePlacement(11, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(-390))));
        register(context, Gneiss_Iron_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Gneiss_Iron_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(-390))));
        register(context, Gneiss_Gold_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Gneiss_Gold_Key), ModORePlacment.commonOrePlacement(5, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(-390))));
        register(context, Gneiss_Diamond_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Gneiss_Diamond_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(-390))));
        // Heart iron spans from y=-800 to y=8 and osimum from y=-500 to y=8, so both overlap the
        // gneiss band above.
        register(context, Heart_Iron_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Heart_Iron_Ore_Key), ModORePlacment.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(-800),VerticalAnchor.absolute(8))));
        register(context, Osimum_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Osimum_Ore_key), ModORePlacment.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(-500),VerticalAnchor.absolute(8))));
        // Every castorite ore uses the same argument, 6, and the same band from y=-200 to y=-10.
        register(context, Castorite_Redstone_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Redstone_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));
        register(context, Castorite_Lapis_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Lapis_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));
        register(context, Castorite_Iron_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Iron_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));
        register(context, Castorite_Gold_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Gold_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));
        register(context, Castorite_Diamond_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Diamond_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));
        register(context, Castorite_Emerald_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Castorite_Emerald_Key), ModORePlacment.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-200),VerticalAnchor.absolute(-10))));

        // Modifiers run in list order. A rarity of 1 gives a 1-in-1 chance, so it always passes.
        // The count then makes 3 to 8 positions, and the spread moves each one to a random x and z
        // inside the chunk. The scan drops any start that is not air. It then walks down at most
        // 32 blocks and returns the first solid block. The offset lifts the result by one onto
        // that block's top. Example: start at y=20, solid floor at y=14, final y=15.
        register(context, Pot_Cluster_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Pot_Cluster_Key), List.of(RarityFilter.onAverageOnceEvery(1), CountPlacement.of(UniformInt.of(3,8)),
									   		InSquarePlacement.spread(),
									   		HeightRangePlacement.uniform(VerticalAnchor.absolute(-60), VerticalAnchor.absolute(40)),
											EnvironmentScanPlacement.scanningFor(Direction.DOWN,
													BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
											RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),
									   		BiomeFilter.biome()));
        // A rarity of 2 gives this a 1-in-2 chance per chunk. With no count modifier, at most one
        // chest position comes out, between y=-100 and y=0.
        register(context, Treasure_Chest_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Treasure_Chest_Key), List.of(RarityFilter.onAverageOnceEvery(2), 
									   		InSquarePlacement.spread(),
									   		HeightRangePlacement.uniform(VerticalAnchor.absolute(-100), VerticalAnchor.absolute(0)),
											EnvironmentScanPlacement.scanningFor(Direction.DOWN,
													BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
											RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),
									   		BiomeFilter.biome()));

        // The scan may start in or pass through air and leaves, but it stops only on a solid block
        // outside the leaves tag. Pebbles therefore skip tree canopies and land on the ground
        // below them. The chain runs at a 1-in-2 chance per chunk, makes 3 to 8 positions and
        // starts between y=60 and y=100.
        register(context, Pebbles_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Pebbles_Key), List.of(RarityFilter.onAverageOnceEvery(2), CountPlacement.of(UniformInt.of(3,8)),			
													InSquarePlacement.spread(),
													HeightRangePlacement.uniform(VerticalAnchor.absolute(60), VerticalAnchor.absolute(100)),
													EnvironmentScanPlacement.scanningFor(Direction.DOWN,
														BlockPredicate.allOf(BlockPredicate.solid(),
														BlockPredicate.not(BlockPredicate.matchesTag(BlockTags.LEAVES))),
														BlockPredicate.anyOf(BlockPredicate.ONLY_IN_AIR_PREDICATE, BlockPredicate.matchesTag(BlockTags.LEAVES)), 32),
													RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),																														
			                            			BiomeFilter.biome()));
	
	// This chain matches the pebbles chain above, with the same leaf handling, chance, count and
	// height band.
	register(context, Twigs_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Twigs_Key), List.of(RarityFilter.onAverageOnceEvery(2), CountPlacement.of(UniformInt.of(3,8)),			
													InSquarePlacement.spread(),
													HeightRangePlacement.uniform(VerticalAnchor.absolute(60), VerticalAnchor.absolute(100)),
													EnvironmentScanPlacement.scanningFor(Direction.DOWN,
														BlockPredicate.allOf(BlockPredicate.solid(),
														BlockPredicate.not(BlockPredicate.matchesTag(BlockTags.LEAVES))),
														BlockPredicate.anyOf(BlockPredicate.ONLY_IN_AIR_PREDICATE, BlockPredicate.matchesTag(BlockTags.LEAVES)), 32),
													RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),																														
			                            			BiomeFilter.biome()));

	// This is the same chain as the pot cluster, but the start band is deeper, from y=-300 to
	// y=-20.
	register(context, Stone_Pot_Cluster_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Stone_Pot_Cluster_Key), List.of(RarityFilter.onAverageOnceEvery(1), CountPlacement.of(UniformInt.of(3,8)),
									   		InSquarePlacement.spread(),
									   		HeightRangePlacement.uniform(VerticalAnchor.absolute(-300), VerticalAnchor.absolute(-20)),
											EnvironmentScanPlacement.scanningFor(Direction.DOWN,
													BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
											RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),
									   		BiomeFilter.biome()));

	// Having no rarity filter, this runs in every chunk, with 80 to 90 attempts. Starts run from
	// the dimension's bottom to y=0. The downward scan plus the +1 offset sets each spike on top
	// of a floor block.
	register(context, Ice_Spike_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Ice_Spike_Key),
		List.of(CountPlacement.of(UniformInt.of(80, 90)),
			InSquarePlacement.spread(),
			HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(0)),
			EnvironmentScanPlacement.scanningFor(Direction.DOWN,
				BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
			RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(1)),
			BiomeFilter.biome()));

	// This scans up instead, and the -1 offset hangs the result just under the ceiling. Example:
	// start at y=-50, solid block at y=-45, final y=-46.
	register(context, Ice_Spike_Celing_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Ice_Spike_Celing_Key),
		List.of(CountPlacement.of(UniformInt.of(80, 90)),
			InSquarePlacement.spread(),
			HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(0)),
			EnvironmentScanPlacement.scanningFor(Direction.UP,
				BlockPredicate.solid(), BlockPredicate.ONLY_IN_AIR_PREDICATE, 32),
			RandomOffsetPlacement.of(ConstantInt.of(0), ConstantInt.of(-1)),
			BiomeFilter.biome()));

	// This is a surface feature with exactly 3 attempts per chunk and no height range. The
	// water-depth filter at 0 drops any column with water above its floor. The heightmap then sets
	// y to just above the highest motion-blocking block that is not leaves. The final filter keeps
	// the position only if it is replaceable and the block one below is one of the eight listed
	// blocks.
	register(context, Oak_Bush_Placed_Key, configuredFeatures.getOrThrow(ModConfiguredFeatures.Oak_Bush_Key),
		List.of(CountPlacement.of(3),
		InSquarePlacement.spread(),
		SurfaceWaterDepthFilter.forMaxDepth(0),
		HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES),
		BlockPredicateFilter.forPredicate(
			BlockPredicate.allOf(BlockPredicate.replaceable(), 
				BlockPredicate.matchesBlocks(new BlockPos(0, -1, 0), List.of(
				Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.PODZOL, Blocks.COARSE_DIRT, Blocks.MOSS_BLOCK, Blocks.STONE, Blocks.DEEPSLATE, Blocks.TUFF)))
		),
		BiomeFilter.biome()));
    }

    /**
     * The namespace is fixed here, so every key in this class shares it.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name){
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
    }

    private static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
            List<PlacementModifier> modifiers){
        // List.copyOf stores an unmodifiable copy, so later changes to the caller's list do not
        // reach the feature. It throws on a null element.
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
