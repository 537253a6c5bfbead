/*
 * Block model for Small_Stone: a single box sized from Small_Stone.Bounding_Box in pixels, centred
 * on x and z and rising from its origin.
 */
package net.talrabex.undergroundunlimited.block.entity.model;

import net.talrabex.undergroundunlimited.block.custom.Small_Stone;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class SmallStoneModel extends BoundingBoxModel {
    public SmallStoneModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer(Small_Stone.Bounding_Box);
    }
}
