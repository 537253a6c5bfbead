/*
 * Block model for TreasureChest: one box whose size is TreasureChest.Bounding_Box's extents times
 * 16 pixels, so the drawn box matches the block's bounds.
 */
package net.talrabex.undergroundunlimited.block.entity.model;

import net.talrabex.undergroundunlimited.block.custom.TreasureChest;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class TreasureChestModel extends BoundingBoxModel {
    public TreasureChestModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer(TreasureChest.Bounding_Box);
    }
}
