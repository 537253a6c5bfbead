// Stand-in for the game's InSquarePlacement: a placement step, kept as its parts.
package net.minecraft.world.level.levelgen.placement;

public final class InSquarePlacement {
    public static PlacementModifier spread() { return PlacementModifier.of("in_square"); }
}
