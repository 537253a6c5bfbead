// Stand-in for NeoForge's BiomeModifier: a datapack change to biomes (world generation is not simulated).
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {}
