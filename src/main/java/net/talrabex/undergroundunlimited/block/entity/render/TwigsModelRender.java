/*
 * Renders the twigs block entity from a model baked once in the constructor with a fixed texture,
 * ignoring the entity's data. Each twigs block therefore draws identically.
 */
package net.talrabex.undergroundunlimited.block.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.talrabex.undergroundunlimited.block.entity.ModBlockModelLayers;
import net.talrabex.undergroundunlimited.block.entity.custom.TwigsBlockEntity;
import net.talrabex.undergroundunlimited.block.entity.model.TwigsModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class TwigsModelRender implements BlockEntityRenderer<TwigsBlockEntity> {
    private static final ResourceLocation TEXTURE = 
        ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/block/twigs.png");
    private final TwigsModel Model;

    public TwigsModelRender(BlockEntityRendererProvider.Context context) {
        this.Model = new TwigsModel(context.bakeLayer(ModBlockModelLayers.Twigs_Layer));
    }

    @Override
    public void render(TwigsBlockEntity twigsBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // The push and the pop after drawing keep the rotation and offset from leaking beyond this
        // render call.
        poseStack.pushPose();

        // Flip 180 degrees (for some reason...)
        poseStack.mulPose(Axis.XP.rotationDegrees(180.0f));

        // Reposition the model
        poseStack.translate(0.4, -1.5, -0.35);

        // The translate comes after the 180-degree X rotation, so its y and z are negated in block
        // space: the model origin sits at (0.4, 1.5, 0.35), and the model's y and z point opposite
        // to the block's.
        this.Model.renderToBuffer(poseStack, buffer.getBuffer(this.Model.renderType(TEXTURE)), packedLight, packedOverlay);

        poseStack.popPose();
    }
}
