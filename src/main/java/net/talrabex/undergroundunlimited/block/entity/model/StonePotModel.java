/*
 * Block model for StonePot: a single box sized from StonePot.Bounding_Box in pixels, centred on x
 * and z and rising from its origin.
 */
package net.talrabex.undergroundunlimited.block.entity.model;

import net.talrabex.undergroundunlimited.block.custom.StonePot;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class StonePotModel extends BoundingBoxModel {
    public StonePotModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer(StonePot.Bounding_Box);
    }
}
