/*
 * Wraps the fluid picker passed into Aquifer.create so that lava picked at a height above -950
 * becomes water with a fluid level of 63.
 */
package net.talrabex.undergroundunlimited.mixins;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Aquifer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Aquifer.class)
public interface AquiferMixin {
	@ModifyVariable(
			method = "create",
			at = @At("HEAD"),
			argsOnly = true
	)
	private static Aquifer.FluidPicker replaceLavaLogic(Aquifer.FluidPicker original) {
		return (x,y,z) -> {
			Aquifer.FluidStatus status = original.computeFluid(x,y,z);
			// The swap needs both conditions. At y = -950 or lower the original status is kept, so
			// y = -1000 stays lava.
			if (status.at(y).is(Blocks.LAVA) && y > -950) {
				return new Aquifer.FluidStatus(63, Blocks.WATER.defaultBlockState());
			}
			return status;
		};
	}
}
