/*
 * Defines the biome modifier keys and, in bootstrap, registers the data that adds each placed
 * feature to every overworld biome. bootstrap looks up the placed feature and biome registries
 * from the context. It then pairs each key with one placed feature key from ModPlacedFeatures and
 * a generation step. Ores go in UNDERGROUND_ORES, the pots and treasure chest in
 * UNDERGROUND_DECORATION, and pebbles, twigs and the oak bush in VEGETAL_DECORATION.
 */
package net.talrabex.undergroundunlimited.worldgen;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifers {
	/**
	 * Each key here is only a name. bootstrap is what attaches a modifier to it, so a new key
	 * needs a matching register call there, or nothing is added to any biome.
	 */
	public static final ResourceKey<BiomeModifier> Add_Osimum_Ore = registerKey("add_osimum_ore");
	public static final ResourceKey<BiomeModifier> Add_Heart_Iron_Ore = registerKey("add_heart_iron_ore");

	public static final ResourceKey<BiomeModifier> Add_Gneiss_Lapis_Ore = registerKey("add_gneiss_lapis_ore");
	public static final ResourceKey<BiomeModifier> Add_Gneiss_Redstone_Ore = registerKey("add_gneiss_redstone_ore");
	public static final ResourceKey<BiomeModifier> Add_Gneiss_Gold_Ore = registerKey("add_gneiss_gold_ore");
	public static final ResourceKey<BiomeModifier> Add_Gneiss_Iron_Ore = registerKey("add_gneiss_iron_ore");
	public static final ResourceKey<BiomeModifier> Add_Gneiss_Diamond_Ore = registerKey("add_gneiss_diamond_ore");

	public static final ResourceKey<BiomeModifier> Add_Castorite_Redstone_Ore = registerKey("add_castorite_redstone_ore");
	public static final ResourceKey<BiomeModifier> Add_Castorite_Lapis_Ore = registerKey("add_castorite_lapis_ore");
	public static final ResourceKey<BiomeModifier> Add_Castorite_Iron_Ore = registerKey("add_castorite_iron_ore");
	public static final ResourceKey<BiomeModifier> Add_Castorite_Gold_Ore = registerKey("add_castorite_gold_ore");
	public static final ResourceKey<BiomeModifier> Add_Castorite_Diamond_Ore = registerKey("add_castorite_diamond_ore");

	public static final ResourceKey<BiomeModifier> Add_Castorite_Emerald_Ore = registerKey("add_castorite_emerald_ore");

	public static final ResourceKey<BiomeModifier> Add_Pot_Cluster = registerKey("add_pot_cluster");

	public static final ResourceKey<BiomeModifier> Add_Stone_Pot_Cluster = registerKey("add_stone_pot_cluster");

	public static final ResourceKey<BiomeModifier> Add_Pebbles = registerKey("add_pebbles");

	public static final ResourceKey<BiomeModifier> Add_Twigs = registerKey("add_twigs");

	public static final ResourceKey<BiomeModifier> Add_Treasure_Chest = registerKey("add_treasure_chest");

	public static final ResourceKey<BiomeModifier> Add_Oak_Bush = registerKey("add_oak_bush");


	/**
	 * Each getOrThrow throws when the biome tag or placed feature key is missing from its lookup.
	 * Every placed feature named here must therefore already be in the placed feature registry
	 * being built, or the whole bootstrap fails.
	 */
	public static void bootstrap(BootstrapContext<BiomeModifier> context) {
		var placedFeatures = context.lookup(Registries.PLACED_FEATURE);
		var biomes = context.lookup(Registries.BIOME);
		// All ore modifiers share one shape: the overworld biome tag, a holder set with one placed
		// feature, and the UNDERGROUND_ORES step.
		context.register(Add_Gneiss_Gold_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Gneiss_Gold_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Gneiss_Iron_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Gneiss_Iron_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Gneiss_Diamond_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Gneiss_Diamond_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Gneiss_Redstone_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Gneiss_Redstone_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Gneiss_Lapis_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Gneiss_Lapis_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		// The castorite ores repeat the gneiss pattern, each with its own placed feature key and
		// the same overworld-wide scope.
		context.register(Add_Castorite_Redstone_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Redstone_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Castorite_Lapis_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Lapis_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Castorite_Iron_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Iron_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Castorite_Gold_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Gold_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Castorite_Diamond_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Diamond_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Castorite_Emerald_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Castorite_Emerald_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		// Osimum and heart iron also use UNDERGROUND_ORES. How rare or deep they are comes only
		// from their placed features, since the biome set matches the other ores.
		context.register(Add_Osimum_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Osimum_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(Add_Heart_Iron_Ore, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Heart_Iron_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_ORES));
		// UNDERGROUND_DECORATION comes after UNDERGROUND_ORES in the generation step order. The
		// pots and treasure chest are therefore placed after ore veins in the same chunk.
		context.register(Add_Pot_Cluster, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Pot_Cluster_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_DECORATION));
		context.register(Add_Stone_Pot_Cluster, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Stone_Pot_Cluster_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_DECORATION));
		context.register(Add_Treasure_Chest, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Treasure_Chest_Placed_Key)),
				GenerationStep.Decoration.UNDERGROUND_DECORATION));
		// VEGETAL_DECORATION runs after the underground steps and fluid springs, so pebbles and
		// twigs are placed after the terrain below has been filled in.
		context.register(Add_Pebbles, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Pebbles_Placed_Key)),
				GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(Add_Twigs, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Twigs_Placed_Key)),
				GenerationStep.Decoration.VEGETAL_DECORATION));

		// Like every other entry, the oak bush applies to every overworld biome. Any limit on
		// where it appears has to come from its placed feature.
		context.register(Add_Oak_Bush, new BiomeModifiers.AddFeaturesBiomeModifier(
				biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
				HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.Oak_Bush_Placed_Key)),
				GenerationStep.Decoration.VEGETAL_DECORATION));
	}


	/**
	 * Builds a key in NeoForge's biome modifier registry, namespaced undergroundunlimited. The
	 * name becomes the entry's id, so renaming a key changes the id that data files must use.
	 */
	private static ResourceKey<BiomeModifier> registerKey(String name) {
		return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
	}

}
