// Stand-in for NeoForge's Tags: the common tags the mod names.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

public final class Tags {
    public static final class Blocks {
        public static final TagKey<net.minecraft.world.level.block.Block> ORES = BlockTags.create(ResourceLocation.fromNamespaceAndPath("c", "ores"));
    }
}
