// Stand-in for the game's RarityFilter: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

public final class RarityFilter {
    public static PlacementModifier onAverageOnceEvery(int chance) { return PlacementModifier.of("rarity_filter", chance); }
}
