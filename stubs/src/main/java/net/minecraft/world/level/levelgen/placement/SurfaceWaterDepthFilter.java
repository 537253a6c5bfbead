// Stand-in for the game's SurfaceWaterDepthFilter: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

public final class SurfaceWaterDepthFilter {
    public static PlacementModifier forMaxDepth(int maxDepth) { return PlacementModifier.of("surface_water_depth_filter", maxDepth); }
}
