// Stand-in for the game's BiomeFilter: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

public final class BiomeFilter {
    public static PlacementModifier biome() { return PlacementModifier.of("biome"); }
}
