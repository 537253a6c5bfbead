// Stand-in for the game's DeltaTracker: the frame's partial tick.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = runsNormally -> 0f;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
