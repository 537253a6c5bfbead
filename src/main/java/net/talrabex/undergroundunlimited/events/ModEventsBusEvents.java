/*
 * Wires the mod's client-side rendering and UI into the game on the mod event bus, loaded only on
 * the client. It registers a custom armor model for the Miners_Helmet and the comfort HUD layer.
 * It also registers the baked model layers the block-entity renderers and helmet draw from, and
 * links menu types to their screens. The payload registration method lives here too, but it
 * carries no subscriber annotation and is called from elsewhere, since it must also run on a
 * dedicated server.
 */
package net.talrabex.undergroundunlimited.events;

import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.block.entity.ModBlockModelLayers;
import net.talrabex.undergroundunlimited.block.entity.model.DrillBlockModel;
import net.talrabex.undergroundunlimited.block.entity.model.PotBlockModel;
import net.talrabex.undergroundunlimited.block.entity.model.SmallStoneModel;
import net.talrabex.undergroundunlimited.block.entity.model.StonePotModel;
import net.talrabex.undergroundunlimited.block.entity.model.TreasureChestModel;
import net.talrabex.undergroundunlimited.block.entity.model.TwigsModel;
import net.talrabex.undergroundunlimited.block.entity.render.DrillBlockModelRender;
import net.talrabex.undergroundunlimited.block.entity.render.PotBlockModelRender;
import net.talrabex.undergroundunlimited.block.entity.render.SmallStoneBlockEntityRenderer;
import net.talrabex.undergroundunlimited.block.entity.render.StonePotBlockEntityRenderer;
import net.talrabex.undergroundunlimited.block.entity.render.TreasureChestBlockEntityRenderer;
import net.talrabex.undergroundunlimited.block.entity.render.TwigsModelRender;
import net.talrabex.undergroundunlimited.client.ComfortHudOverlay;
import net.talrabex.undergroundunlimited.client.model.MinersHelmetModel;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.network.ComfortSyncPacket;
import net.talrabex.undergroundunlimited.screen.ModMenuTypes;
import net.talrabex.undergroundunlimited.screen.custom.screen.DrillScreen;
import net.talrabex.undergroundunlimited.screen.custom.screen.TreasureChestScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "undergroundunlimited", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventsBusEvents {

    /**
     * Registered from the mod's constructor, not by this client-only subscriber, since a dedicated
     * server must know the payload too.
     */
    public static void register(RegisterPayloadHandlersEvent event){
        // The "1" is the payload protocol version that both sides' registrations are checked
        // against. playToClient limits ComfortSyncPacket to server-to-client traffic, with handle
        // running on the receiving client.
        final PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(ComfortSyncPacket.TYPE,ComfortSyncPacket.Stream_Codec,ComfortSyncPacket::handle);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // One extension object serves every render of the helmet, so its cached model is shared by
        // all wearers.
        event.registerItem(new IClientItemExtensions() {
            private MinersHelmetModel renderer;
            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity livingEntity,
                    ItemStack itemStack,
                    EquipmentSlot equipmentSlot,
                    HumanoidModel<?> original
            ) {
                // The model is baked once, on first request, from Miners_Helmet_Layer, which
                // registerLayerDefinitions must have registered. It is then reused.
                if (this.renderer == null) {
                    EntityModelSet models = Minecraft.getInstance().getEntityModels();
                    this.renderer = new MinersHelmetModel(
                            models.bakeLayer(ModBlockModelLayers.Miners_Helmet_Layer)
                    );
                }
                // Because the model instance is shared, the head pose and the crouch, riding and
                // arm-pose flags are copied from the vanilla model on every call. Otherwise the
                // helmet would keep the previous wearer's pose instead of following this one.
                this.renderer.head.copyFrom(original.head);
                this.renderer.crouching = original.crouching;
                this.renderer.riding = original.riding;
                this.renderer.rightArmPose = original.rightArmPose;
                this.renderer.leftArmPose = original.leftArmPose;
                return this.renderer;
            }
        },ModItems.Miners_Helmet.get());
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // The layer id is undergroundunlimited:comfort, and registerAboveAll draws
        // ComfortHudOverlay after every other GUI layer, so nothing covers it.
        event.registerAboveAll(ResourceLocation.fromNamespaceAndPath("undergroundunlimited","comfort"),new ComfortHudOverlay());
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each block entity type is paired with its renderer's constructor, which the game calls
        // with a renderer context when it creates the renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.Drill_Be.get(), DrillBlockModelRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.Pot_be.get(), PotBlockModelRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.Stone_Pot_be.get(), StonePotBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.Stone_Be.get(), SmallStoneBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.Twigs_Be.get(), TwigsModelRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.Treasure_Chest_Be.get(), TreasureChestBlockEntityRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each model layer location is paired with the static method that builds its mesh. A layer
        // baked anywhere, such as the helmet layer above, has to appear in this list.
        event.registerLayerDefinition(ModBlockModelLayers.Drill_Layer, DrillBlockModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Pot_Layer, PotBlockModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Twigs_Layer, TwigsModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Stone_Pot_Layer, StonePotModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Small_Stone_Layer, SmallStoneModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Treasure_Chest_Layer, TreasureChestModel::createBodyLayer);
        event.registerLayerDefinition(ModBlockModelLayers.Miners_Helmet_Layer, MinersHelmetModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Links each menu type to the screen constructor used when the server opens that menu for
        // this client.
        event.register(ModMenuTypes.Drill_Menu.get(), DrillScreen::new);
        event.register(ModMenuTypes.Treasure_Chest_Menu.get(), TreasureChestScreen::new);
    }
}
