// Stand-in for the game's DeltaTracker: the frame's timing, which the stand-in does not keep.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
