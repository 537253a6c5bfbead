/*
 * Block model for Pot: one box whose width, height and depth are Pot.Bounding_Box's extents times
 * 16 pixels, built by the shared box helper.
 */
package net.talrabex.undergroundunlimited.block.entity.model;

import net.talrabex.undergroundunlimited.block.custom.Pot;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class PotBlockModel extends BoundingBoxModel {
    public PotBlockModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer(Pot.Bounding_Box);
    }
}
