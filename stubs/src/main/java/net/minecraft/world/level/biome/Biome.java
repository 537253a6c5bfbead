// Stand-in for the game's Biome: only named by key here.
package net.minecraft.world.level.biome;

public class Biome {}
