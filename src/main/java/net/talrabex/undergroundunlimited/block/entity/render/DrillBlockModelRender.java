/*
 * Draws the drill block entity from one baked model and texture, hiding the drill bit part unless
 * the entity has one and otherwise spinning it by the entity's animation angle. The model is baked
 * once and reused for every drill.
 */
package net.talrabex.undergroundunlimited.block.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.talrabex.undergroundunlimited.block.entity.ModBlockModelLayers;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.talrabex.undergroundunlimited.block.entity.model.DrillBlockModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DrillBlockModelRender implements BlockEntityRenderer<DrillBlockEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/block/drill.png");
    private final DrillBlockModel Model;

    public DrillBlockModelRender(BlockEntityRendererProvider.Context context) {
        this.Model = new DrillBlockModel(context.bakeLayer(ModBlockModelLayers.Drill_Layer));
    }

    @Override
    public void render(DrillBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // The push and the matching pop keep this translate and rotation from leaking into later
        // draws on the same pose stack.
        poseStack.pushPose();
        
        // Flip 180 degrees (for some reason...)
        poseStack.translate(0.5, 1.5, 0.5);
        // The rotation comes after the translate, so the model origin sits at (0.5, 1.5, 0.5) in
        // block space with its x and y reversed.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0f));

        ModelPart drillBit = this.Model.drillBit;
        // This is reset on every call because all drills share this one model; otherwise one
        // drill's bit would show on the next drill.
        drillBit.visible = blockEntity.hasDrillBit;

        if (blockEntity.hasDrillBit) {
            // The angle goes from degrees to radians, so 90 becomes about 1.571.
            drillBit.setRotation(0.0f, blockEntity.animationRotation * ((float) Math.PI / 180f) , 0.0f);
        }

        this.Model.renderToBuffer(poseStack, buffer.getBuffer(this.Model.renderType(TEXTURE)), packedLight, packedOverlay);
        poseStack.popPose();
    }
}
