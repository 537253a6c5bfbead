// Stand-in for the game's BlockPredicate: placement tests, kept as named parts (world generation is not simulated).
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Has no test method, so nothing here checks a block; the game's BlockPredicate is tested against
 * a level and position.
 */
public record BlockPredicate(String kind, List<Object> parts) {
    public static final BlockPredicate ONLY_IN_AIR_PREDICATE = new BlockPredicate("only_in_air", List.of());

    public static BlockPredicate solid() { return new BlockPredicate("solid", List.of()); }

    public static BlockPredicate replaceable() { return new BlockPredicate("replaceable", List.of()); }

    public static BlockPredicate not(BlockPredicate predicate) { return new BlockPredicate("not", List.of(predicate)); }

    public static BlockPredicate allOf(BlockPredicate... predicates) { return new BlockPredicate("all_of", List.of((Object[]) predicates)); }

    public static BlockPredicate anyOf(BlockPredicate... predicates) { return new BlockPredicate("any_of", List.of((Object[]) predicates)); }

    public static BlockPredicate matchesTag(TagKey<Block> tag) { return new BlockPredicate("matching_block_tag", List.of(tag)); }

    public static BlockPredicate matchesBlocks(BlockPos offset, List<Block> blocks) { return new BlockPredicate("matching_blocks", List.of(offset, blocks)); }
}
