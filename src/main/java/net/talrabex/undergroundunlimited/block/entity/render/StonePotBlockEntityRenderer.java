/*
 * Renders the stone pot block entity with a single model baked at construction and a fixed
 * texture. Every stone pot looks identical because no entity data is used.
 */
package net.talrabex.undergroundunlimited.block.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.talrabex.undergroundunlimited.block.entity.ModBlockModelLayers;
import net.talrabex.undergroundunlimited.block.entity.custom.StonePotEntity;
import net.talrabex.undergroundunlimited.block.entity.model.StonePotModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class StonePotBlockEntityRenderer implements BlockEntityRenderer<StonePotEntity> {
    private static final ResourceLocation TEXTURE = 
        ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/block/stone_pot.png");
    private final StonePotModel Model;

    public StonePotBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.Model = new StonePotModel(context.bakeLayer(ModBlockModelLayers.Stone_Pot_Layer));
    }

    @Override
    public void render(StonePotEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        // Pairing this push with the final pop keeps the flip and offset local to this model.
        pPoseStack.pushPose();

        // Flip 180 degrees (for some reason...)
        pPoseStack.mulPose(Axis.XP.rotationDegrees(180.0f));

        // Reposition the model
        pPoseStack.translate(0.6, -1.5, -0.45);

        // The rotation is applied before the translate, so the offset (0.6, -1.5, -0.45) ends up
        // at (0.6, 1.5, 0.45) from the block corner. The model hangs with its y and z reversed.
        this.Model.renderToBuffer(pPoseStack, pBuffer.getBuffer(this.Model.renderType(TEXTURE)), pPackedLight, pPackedOverlay);

        pPoseStack.popPose();
    }
}
