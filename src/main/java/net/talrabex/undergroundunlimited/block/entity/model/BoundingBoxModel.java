package net.talrabex.undergroundunlimited.block.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.core.Direction;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block model of one box the size of its block's bounding box. The decorative blocks' models
 * share it.
 */
public abstract class BoundingBoxModel extends Model {
    private final ModelPart root;

    protected BoundingBoxModel(ModelPart root) {
        super(RenderType::entitySolid);
        this.root = root;
    }

    /**
     * The box is centred on the part's x and z and rises from its origin, which sits 24 pixels
     * down, as the renderers' flip and offset expect.
     */
    protected static LayerDefinition createBoxLayer(VoxelShape boundingBox) {
        MeshDefinition meshdefinition = new MeshDefinition();
        float width = (float) (boundingBox.max(Direction.Axis.X) - boundingBox.min(Direction.Axis.X)) * 16;
        float height = (float) (boundingBox.max(Direction.Axis.Y) - boundingBox.min(Direction.Axis.Y)) * 16;
        float depth = (float) (boundingBox.max(Direction.Axis.Z) - boundingBox.min(Direction.Axis.Z)) * 16;
        meshdefinition.getRoot().addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-width / 2, -height, -depth / 2, width, height, depth, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int packedColor) {
        root.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}
