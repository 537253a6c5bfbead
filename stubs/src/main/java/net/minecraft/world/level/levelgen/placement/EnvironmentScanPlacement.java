// Stand-in for the game's EnvironmentScanPlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public final class EnvironmentScanPlacement {
    public static PlacementModifier scanningFor(Direction direction, BlockPredicate target, BlockPredicate allowed, int maxSteps) { return PlacementModifier.of("environment_scan", direction, target, allowed, maxSteps); }
}
