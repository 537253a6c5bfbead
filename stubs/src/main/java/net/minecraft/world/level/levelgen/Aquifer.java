// Stand-in for the game's Aquifer: fills a position with the fluid its picker chooses; create runs the mods' argument mixins.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import standin.MixinHost;

public interface Aquifer {
    BlockState computeSubstance(int x, int y, int z);

    static Aquifer create(FluidPicker fluidPicker) {
        FluidPicker picker = MixinHost.modifyArgument("create", FluidPicker.class, fluidPicker);
        return (x, y, z) -> picker.computeFluid(x, y, z).at(y);
    }

    interface FluidPicker {
        FluidStatus computeFluid(int x, int y, int z);
    }

    record FluidStatus(int fluidLevel, BlockState fluidType) {
        public BlockState at(int y) { return y < fluidLevel ? fluidType : Blocks.AIR.defaultBlockState(); }
    }
}
