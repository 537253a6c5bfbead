// Stand-in for the game's RandomOffsetPlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.IntProvider;

public final class RandomOffsetPlacement {
    public static PlacementModifier of(IntProvider xzSpread, IntProvider ySpread) { return PlacementModifier.of("random_offset", xzSpread, ySpread); }
}
