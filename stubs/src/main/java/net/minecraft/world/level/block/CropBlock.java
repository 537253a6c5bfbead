// Stand-in for the game's CropBlock: a crop that grows through AGE_7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Nothing here grows the crop on random ticks or checks its survival as the game's crop does; its
 * age changes only when code sets it.
 */
public class CropBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder builder) {
        builder.add(AGE);
    }

    public int getMaxAge() { return 7; }
}
