// Stand-in for the game's LootContextParamSet: names the kind of roll.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
