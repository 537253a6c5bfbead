// Stand-in for the game's IntProvider: an int drawn from a distribution.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface IntProvider {
    int sample(RandomSource random);
}
