// Stand-in for the game's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Only names here; the game's sets list their parameters.
 */
public final class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block");
    public static final LootContextParamSet CHEST = new LootContextParamSet("chest");
    public static final LootContextParamSet ENTITY = new LootContextParamSet("entity");
}
