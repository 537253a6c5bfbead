// Stand-in for the game's HeightmapPlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

public final class HeightmapPlacement {
    public static PlacementModifier onHeightmap(Heightmap.Types heightmap) { return PlacementModifier.of("heightmap", heightmap); }
}
