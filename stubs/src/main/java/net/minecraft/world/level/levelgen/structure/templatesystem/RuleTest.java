// Stand-in for the game's RuleTest: which states an ore may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

public interface RuleTest {
    boolean test(BlockState state);
}
