// Stand-in for the game's SoundInstance: a playing sound (sound is not simulated).
package net.minecraft.client.resources.sounds;

public interface SoundInstance {}
