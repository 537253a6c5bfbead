/*
 * Builds the resource key for the deep caverns biome in the undergroundunlimited namespace; it
 * only names the biome and defines none of its data.
 */
package net.talrabex.undergroundunlimited.biomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    public static final ResourceKey<Biome> DEEP_CAVERNS = register("deep_caverns");

    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME,
                ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
    }
}
