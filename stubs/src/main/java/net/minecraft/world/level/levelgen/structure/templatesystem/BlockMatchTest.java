// Stand-in for the game's BlockMatchTest: matches any state of one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockMatchTest(Block block) implements RuleTest {
    @Override
    public boolean test(BlockState state) { return state.is(block); }
}
