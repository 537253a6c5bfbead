/*
 * Holds the keys for baked models: each pairs a resource location in the mod namespace with the
 * layer name "main". The layer definition registered under a key and the model baked from it must
 * use the same location and layer name, or the model is not found.
 */
package net.talrabex.undergroundunlimited.block.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModBlockModelLayers {
    public static final ModelLayerLocation Pot_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "pot"), "main");
    public static final ModelLayerLocation Drill_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "drill"), "main");
    public static final ModelLayerLocation Twigs_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "twigs"), "main");
    public static final ModelLayerLocation Small_Stone_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "small_stone"), "main");
    /**
     * The path is "treasurechest" with no underscore, unlike the other ids, so any lookup must
     * spell it this way.
     */
    public static final ModelLayerLocation Treasure_Chest_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "treasurechest"), "main");
    public static final ModelLayerLocation Stone_Pot_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "stone_pot"), "main");
    /**
     * Unlike the others, this path ends in "_layer".
     */
    public static final ModelLayerLocation Miners_Helmet_Layer = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "miners_helmet_layer"), "main");

}
