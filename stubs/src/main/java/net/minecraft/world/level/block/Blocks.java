// Stand-in for the game's Blocks: the few vanilla blocks the mod and its jobs use.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    /**
     * Most entries here are plain Block instances without the game's own block classes and
     * properties: water and lava have no fluid level, the logs have no axis, farmland has no
     * moisture, and every block uses the stone sound set, unlike the game, where dirt, wood, ice
     * and others have their own sounds.
     */
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5f, 6f).requiresCorrectToolForDrops()));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1f, 3600000f)));
    public static final Block WATER = register("water", new Block(Properties.of().liquid().strength(100f)));
    public static final Block LAVA = register("lava", new Block(Properties.of().liquid().strength(100f)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5f)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6f)));
    public static final Block PODZOL = register("podzol", new Block(Properties.of().strength(0.5f)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().strength(0.5f)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().strength(0.1f)));
    public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().strength(3f, 6f).requiresCorrectToolForDrops()));
    public static final Block TUFF = register("tuff", new Block(Properties.of().strength(1.5f, 6f).requiresCorrectToolForDrops()));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of().strength(0.2f)));
    public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().strength(0.5f)));
    public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of().strength(2.8f)));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().strength(2f)));
    public static final Block BIRCH_LOG = register("birch_log", new Block(Properties.of().strength(2f)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().strength(0.2f)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final Block COAL_ORE = register("coal_ore", new DropExperienceBlock(UniformInt.of(0, 2), Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of().strength(0.6f)));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().strength(2f)));

    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
