// Stand-in for the game's BlockTags: the block tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LOGS = vanilla("logs");
    public static final TagKey<Block> LEAVES = vanilla("leaves");
    public static final TagKey<Block> CAMPFIRES = vanilla("campfires");
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = vanilla("stone_ore_replaceables");
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = vanilla("deepslate_ore_replaceables");
    public static final TagKey<Block> BASE_STONE_OVERWORLD = vanilla("base_stone_overworld");

    private static TagKey<Block> vanilla(String path) {
        return create(ResourceLocation.withDefaultNamespace(path));
    }

    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.create(Registries.BLOCK, location);
    }
}
