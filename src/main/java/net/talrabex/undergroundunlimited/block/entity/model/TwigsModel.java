/*
 * Block model for Twigs: a single box sized from Twigs.Bounding_Box in pixels, centred on x and z
 * and rising from its origin.
 */
package net.talrabex.undergroundunlimited.block.entity.model;

import net.talrabex.undergroundunlimited.block.custom.Twigs;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class TwigsModel extends BoundingBoxModel {
    public TwigsModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer(Twigs.Bounding_Box);
    }
}
