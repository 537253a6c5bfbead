// Stand-in for the game's FeatureFlags.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final Registry REGISTRY = new Registry();

    public static final class Registry {
        /**
         * Sets every bit, not only the registered flags.
         */
        public FeatureFlagSet allFlags() { return new FeatureFlagSet(-1L); }
    }
}
