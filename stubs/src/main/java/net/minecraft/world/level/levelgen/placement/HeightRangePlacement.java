// Stand-in for the game's HeightRangePlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class HeightRangePlacement {
    public static PlacementModifier uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return PlacementModifier.of("height_range", minInclusive, maxInclusive); }
}
