/*
 * Defines and draws the mesh of the drill block: a fixed body plus a separate drill bit child that
 * can be posed on its own. createBodyLayer builds the part tree (root, then "bone", then
 * "DrillBit" with its layered pieces) on a 64 by 64 texture. The constructor receives the baked
 * root of that layer and looks up the bit by the same names. renderToBuffer draws the whole tree
 * from the root, so any pose set on drillBit is drawn along with the body.
 */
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
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class DrillBlockModel extends Model {
    private final ModelPart root;
    /**
     * Exposed so code holding the model can rotate or move the bit before rendering. Because it is
     * a child of bone, root.render draws those changes.
     */
    public final ModelPart drillBit;

    public DrillBlockModel(ModelPart root) {

        // entitySolid gives each texture an opaque render type with no blending.
        super(RenderType::entitySolid);
        this.root = root;
        // These names must match the ones given in createBodyLayer, or the lookup fails.
        this.drillBit = root.getChild("bone").getChild("DrillBit");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The body boxes, posts and feet all hang from bone. The pose offset 8, 24, -8 moves them
        // into block space, where Y grows downward. For example, the top box spans x -11.6 to -4.4
        // and z 4.4 to 11.6, which become -3.6 to 3.6 on both axes, centred on the block.
        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 30).addBox(-11.6F, -18.2F, 4.4F, 7.2F, 4.3F, 7.2F, new CubeDeformation(0.0F))
                .texOffs(40, 28).addBox(-4.6F, -17.6F, 6.0F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(44, 28).addBox(-4.6F, -17.6F, 7.4F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(28, 39).addBox(-12.3F, -17.6F, 4.7F, 1.2F, 3.2F, 6.7F, new CubeDeformation(0.0F))
                .texOffs(48, 28).addBox(-4.6F, -17.6F, 8.9F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(52, 28).addBox(-4.6F, -16.0F, 9.5F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(36, 52).addBox(-4.6F, -16.0F, 8.0F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(40, 52).addBox(-4.6F, -16.0F, 6.6F, 1.2F, 1.1F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(0, 10).addBox(-12.4F, -14.0F, 3.6F, 8.8F, 1.0F, 8.8F, new CubeDeformation(0.0F))
                .texOffs(28, 49).addBox(-9.1438F, -1.0F, 17.0414F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(36, 49).addBox(-19.1438F, -1.0F, 7.0414F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(4, 52).addBox(-9.1438F, -1.0F, -2.9586F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(12, 52).addBox(0.8562F, -1.0F, 7.0414F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(8.0F, 24.0F, -8.0F));

        // Four 15-unit posts, each tilted 0.3491 rad (20 degrees) about X or Z, stand on the four
        // sides of the body. The four 2 by 1 by 2 boxes above sit about ten units out from the
        // centre at y -1, which is the block's floor once shifted.
        bone.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 47).addBox(-2.2438F, -16.0F, -1.5586F, 1.2F, 15.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, 0.0F, 9.0F, 0.0F, 0.0F, -0.3491F));

        bone.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(44, 44).addBox(-2.2438F, -16.0F, -1.5586F, 1.2F, 15.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, 0.5F, -1.0F, -0.3491F, 0.0F, 0.0F));

        bone.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(24, 41).addBox(-2.2438F, -16.0F, -1.5586F, 1.2F, 15.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-16.5F, 0.75F, 9.0F, 0.0F, 0.0F, 0.3491F));

        bone.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(20, 41).addBox(-2.2438F, -16.0F, -1.5586F, 1.2F, 15.0F, 1.2F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, 0.0F, 19.0F, 0.3491F, 0.0F, 0.0F));

        // A 9 by 9 plate turned 0.7854 rad (45 degrees) about Y, so it sits diagonally across the
        // square body.
        bone.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -1.0F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, -12.2F, 8.0F, 0.0F, 0.7854F, 0.0F));

        // Empty pivot for the bit. Bone-space -8, -11.2, 8 plus bone's offset places it at x 0, z
        // 0, so a Y rotation on drillBit spins it about the block's vertical centre line.
        PartDefinition DrillBit = bone.addOrReplaceChild("DrillBit", CubeListBuilder.create(), PartPose.offset(-8.0F, -11.2F, 8.0F));

        // The bit layers are listed from tip to base. Each is a one-unit-thick square whose width
        // grows as its offset below the pivot shrinks, from 0.7 at 11.7 to 8.6 at 0, so the bit
        // tapers to a point at the bottom. Each layer also has its own Y rotation, stepping from
        // -0.5585 rad at the tip to 0.7854 at the base, so the stack reads as a twist.
        DrillBit.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(52, 52).addBox(-0.35F, -1.0F, -0.35F, 0.7F, 1.0F, 0.7F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 11.7F, 0.0F, 0.0F, -0.5585F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(48, 52).addBox(-0.45F, -1.0F, -0.45F, 0.9F, 1.0F, 0.9F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 11.1F, 0.0F, 0.0F, -0.4363F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(36, 28).addBox(-0.65F, -1.0F, -0.65F, 1.3F, 1.0F, 1.3F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 10.4F, 0.0F, 0.0F, -0.2793F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(28, 52).addBox(-0.85F, -1.0F, -0.85F, 1.7F, 1.0F, 1.7F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 9.7F, 0.0F, 0.0F, -0.1745F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(48, 48).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 1.0F, 2.5F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 8.9F, 0.0F, 0.0F, -0.0175F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(48, 44).addBox(-1.45F, -1.0F, -1.45F, 2.9F, 1.0F, 2.9F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 0.0F, 0.0698F, 0.0F));

        // This layer and the next are listed out of height order. Only their offsets and unique
        // names decide the shape, not the order of the calls.
        DrillBit.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(44, 39).addBox(-2.05F, -1.0F, -2.05F, 4.1F, 1.0F, 4.1F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 6.2F, 0.0F, 0.0F, 0.2967F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(4, 47).addBox(-1.75F, -1.0F, -1.75F, 3.5F, 1.0F, 3.5F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.192F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 41).addBox(-2.25F, -1.0F, -2.25F, 4.5F, 1.0F, 4.5F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 5.4F, 0.0F, 0.0F, 0.3665F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(36, 22).addBox(-2.55F, -1.0F, -2.55F, 5.1F, 1.0F, 5.1F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 4.5F, 0.0F, 0.0F, 0.4363F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(36, 15).addBox(-2.85F, -1.0F, -2.85F, 5.7F, 1.0F, 5.7F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 3.6F, 0.0F, 0.0F, 0.5236F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(36, 8).addBox(-3.15F, -1.0F, -3.15F, 6.3F, 1.0F, 6.3F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 2.7F, 0.0F, 0.0F, 0.5934F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(36, 0).addBox(-3.45F, -1.0F, -3.45F, 6.9F, 1.0F, 6.9F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 1.8F, 0.0F, 0.0F, 0.6632F, 0.0F));

        DrillBit.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(28, 30).addBox(-3.75F, -1.0F, -3.75F, 7.5F, 1.0F, 7.5F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 0.9F, 0.0F, 0.0F, 0.733F, 0.0F));

        // The widest layer sits at the pivot itself, directly under plate cube_r5 and turned to
        // the same 45 degrees.
        DrillBit.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 20).addBox(-4.3F, -1.0F, -4.3F, 8.6F, 1.0F, 8.6F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
        // The 64 by 64 size must match the texture used with this model, since every texOffs above
        // is a pixel origin within it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int packedColor) {
        // Only light and overlay are passed on, so the parts draw with the default colour of
        // root.render.
        root.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}
