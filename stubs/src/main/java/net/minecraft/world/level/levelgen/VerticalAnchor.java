// Stand-in for the game's VerticalAnchor: an absolute height, or the world's bottom.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(String kind, int y) {
    public static VerticalAnchor absolute(int y) { return new VerticalAnchor("absolute", y); }

    public static VerticalAnchor bottom() { return new VerticalAnchor("above_bottom", 0); }
}
