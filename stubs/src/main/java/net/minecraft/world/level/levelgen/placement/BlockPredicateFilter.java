// Stand-in for the game's BlockPredicateFilter: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public final class BlockPredicateFilter {
    public static PlacementModifier forPredicate(BlockPredicate predicate) { return PlacementModifier.of("block_predicate_filter", predicate); }
}
