/*
 * Builds the surface rule for the DEEP_CAVERNS biome: floor positions become snow blocks. Every
 * other position this rule reaches gets Ice_Dripstone's default state, with no further conditions.
 */
package net.talrabex.undergroundunlimited.worldgen;

import net.talrabex.undergroundunlimited.biomes.ModBiomes;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class ModSurfaceRules {
    private static final SurfaceRules.RuleSource DEEP_ICE = makeStateRule(ModBlocks.Ice_Dripstone.get());

    public static SurfaceRules.RuleSource makeRules() {
        SurfaceRules.RuleSource deepCavernsRule =
            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.DEEP_CAVERNS),
                SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, makeStateRule(Blocks.SNOW_BLOCK)),
                    DEEP_ICE
                )
            );
        return SurfaceRules.sequence(deepCavernsRule);
    }
    
    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }
}
