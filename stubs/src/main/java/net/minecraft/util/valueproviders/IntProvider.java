// Stand-in for the game's IntProvider: an int drawn from a distribution (world generation is not simulated).
package net.minecraft.util.valueproviders;

public interface IntProvider {}
