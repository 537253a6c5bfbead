package net.talrabex.undergroundunlimited.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModORePlacment {
    /**
     * count veins per chunk, each spread within the chunk, at a height from the given placement,
     * kept only in biomes that list the feature.
     */
    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier height) {
        return List.of(CountPlacement.of(count), InSquarePlacement.spread(), height, BiomeFilter.biome());
    }
}
