// Stand-in for the game's PlacementModifier: one step of a placed feature, kept as named parts.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

public record PlacementModifier(String kind, List<Object> parts) {
    static PlacementModifier of(String kind, Object... parts) { return new PlacementModifier(kind, List.of(parts)); }
}
