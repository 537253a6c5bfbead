// Stand-in for the game's JukeboxSong: only its registry key is named by the mod.
package net.minecraft.world.item;

public record JukeboxSong() {}
