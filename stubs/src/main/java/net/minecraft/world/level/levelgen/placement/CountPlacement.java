// Stand-in for the game's CountPlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public final class CountPlacement {
    public static PlacementModifier of(IntProvider count) { return PlacementModifier.of("count", count); }

    public static PlacementModifier of(int count) { return PlacementModifier.of("count", ConstantInt.of(count)); }
}
