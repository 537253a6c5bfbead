/*
 * Tests the mod's client side on a GameHost that provides a client, level, player, GUI layers,
 * renderers and model layers. Fog tests place the player, set the time and post viewport events on
 * the NeoForge bus, then read back the planes, shape and colour the handlers left. Other tests
 * render the comfort HUD layer and each block entity renderer into recording graphics and buffers,
 * and check the helmet's client item extension. After each test, reset clears the helmet slot, the
 * game mode and the day time.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FogType;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.talrabex.undergroundunlimited.client.ComfortHudOverlay;
import net.talrabex.undergroundunlimited.client.model.MinersHelmetModel;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.talrabex.undergroundunlimited.item.ModItems;
import standin.GameHost;

class ClientTest {
    /**
     * Obtained per test instance through GameHost.start(). The player is captured once here, so
     * the HUD test can put it back after setting the client player to null.
     */
    private final GameHost game = GameHost.start();
    private final LocalPlayer player = game.client.player;

    @AfterEach
    void reset() {
        // Undoes what the tests change: the helmet from the fog and helmet tests, creative mode
        // from the HUD test, and the day time set by the fog helpers. This keeps the tests
        // independent of their order.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        game.client.gameMode.setLocalMode(GameType.SURVIVAL);
        game.client.level.setDayTime(0);
    }

    /**
     * Puts the player at the centre of a block column at height y, sets the time, sets up a new
     * camera on the player and posts a RenderFog event with near 0, far 192 and a cylinder shape.
     * Planes still at 0 and 192 on return mean no handler changed them.
     */
    private ViewportEvent.RenderFog fog(double y, long dayTime, FogType type) {
        player.setPos(0.5, y, 0.5);
        game.client.level.setDayTime(dayTime);
        Camera camera = new Camera();
        camera.setup(game.client.level, player, false, false, 0);
        return NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(type, camera, 0, 192, FogShape.CYLINDER));
    }

    /**
     * Same set-up as fog, but it posts a fog colour event that starts at 0.5 on each channel, so
     * any other value was written by a handler.
     */
    private ViewportEvent.ComputeFogColor colour(double y, long dayTime) {
        player.setPos(0.5, y, 0.5);
        game.client.level.setDayTime(dayTime);
        Camera camera = new Camera();
        camera.setup(game.client.level, player, false, false, 0);
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(camera, 0.5f, 0.5f, 0.5f));
    }

    /**
     * Returns near and then far, so one assertion compares both planes.
     */
    private static List<Float> planes(ViewportEvent.RenderFog event) {
        return List.of(event.getNearPlaneDistance(), event.getFarPlaneDistance());
    }

    @Test
    void caveFogThickensWithDepthAndTheHelmetSeesFurther() {
        // At y 43 at noon with no fluid, the handler narrows the planes to 93.5 and 118.5, cancels
        // the event and switches the shape to a sphere.
        ViewportEvent.RenderFog deep = fog(43, 6000, FogType.NONE);
        assertEquals(List.of(93.5f, 118.5f), planes(deep));
        assertTrue(deep.isCanceled() && deep.getFogShape() == FogShape.SPHERE);
        // The helmet at the same spot pushes the near plane out by 5 and the far plane by 45.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.Miners_Helmet.get()));
        assertEquals(List.of(98.5f, 163.5f), planes(fog(43, 6000, FogType.NONE)));
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);

        // At y 80 the time decides: at 23000 fog is drawn from 96 to 126, while at noon (6000) the
        // event is left as posted.
        ViewportEvent.RenderFog dawn = fog(80, 23000, FogType.NONE);
        assertEquals(List.of(96f, 126f), planes(dawn));
        assertTrue(dawn.isCanceled());
        ViewportEvent.RenderFog noon = fog(80, 6000, FogType.NONE);
        assertEquals(List.of(0f, 192f), planes(noon));
        assertFalse(noon.isCanceled());
        // Water fog is left as posted even at cave depth.
        ViewportEvent.RenderFog water = fog(43, 6000, FogType.WATER);
        assertEquals(List.of(0f, 192f), planes(water));
        assertFalse(water.isCanceled());

        // The fog colour is (0.2, 0.4, 0.55) at y 11 and (0.9, 0.85, 0.8) at y 80, time 0. At y 43
        // red is 0.35, between the y 11 red of 0.2 and the incoming 0.5.
        ViewportEvent.ComputeFogColor cave = colour(11, 6000);
        assertEquals(List.of(0.2f, 0.4f, 0.55f), List.of(cave.getRed(), cave.getGreen(), cave.getBlue()));
        ViewportEvent.ComputeFogColor morning = colour(80, 0);
        assertEquals(List.of(0.9f, 0.85f, 0.8f), List.of(morning.getRed(), morning.getGreen(), morning.getBlue()));
        ViewportEvent.ComputeFogColor halfway = colour(43, 6000);
        assertEquals(0.35f, halfway.getRed(), 1e-6);
    }

    @Test
    void theComfortHudDrawsTenIconsFilledByComfort() {
        // Takes the last entry of the layer map and requires it to be the comfort layer.
        Map.Entry<ResourceLocation, LayeredDraw.Layer> top = new ArrayList<>(game.guiLayers.layers.entrySet()).get(game.guiLayers.layers.size() - 1);
        assertEquals(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "comfort"), top.getKey());
        ComfortHudOverlay hud = assertInstanceOf(ComfortHudOverlay.class, top.getValue());
        player.getData(ModAttachments.Comfort).setComfort(7);
        GuiGraphics graphics = new GuiGraphics();
        hud.render(graphics, DeltaTracker.ZERO);
        // With comfort 7 the layer makes 13 blits. Exactly three use the full-comfort texture, at
        // x 322, 314 and 306, stepping left by 8.
        assertEquals(13, graphics.blits.size());
        ResourceLocation full = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/comfort/comfort_full.png");
        assertEquals(List.of(322, 314, 306), graphics.blits.stream().filter(b -> b.texture().equals(full)).map(GuiGraphics.Blit::x).toList());
        // Every icon sits on row 220 between x 250 and 322, which is ten slots 8 pixels apart (250
        // + 9 * 8 = 322).
        assertTrue(graphics.blits.stream().allMatch(b -> b.y() == 220 && b.x() >= 250 && b.x() <= 322));

        // In creative mode nothing is drawn. With no client player, render must draw nothing and
        // not throw. The finally block restores the player for reset and for later tests.
        game.client.gameMode.setLocalMode(GameType.CREATIVE);
        GuiGraphics creative = new GuiGraphics();
        hud.render(creative, DeltaTracker.ZERO);
        assertEquals(List.of(), creative.blits);
        game.client.player = null;
        try {
            hud.render(creative, DeltaTracker.ZERO);
            assertEquals(List.of(), creative.blits);
        } finally {
            game.client.player = player;
        }
    }

    @Test
    void theHelmetExtensionHandsOutOneModelPosedLikeTheOriginal() {
        // Gives the source model a head rotation and a crouch. The extension must return a
        // MinersHelmetModel that copies both, return the same instance on a second call, and hold
        // one head cube and no body cube.
        IClientItemExtensions extension = IClientItemExtensions.of(ModItems.Miners_Helmet.get());
        HumanoidModel<?> original = new HumanoidModel<>(MinersHelmetModel.createBodyLayer().bakeRoot());
        original.head.setRotation(0.3f, 0.6f, 0f);
        original.crouching = true;
        HumanoidModel<?> helmet = extension.getHumanoidArmorModel(player, ItemStack.EMPTY, EquipmentSlot.HEAD, original);
        assertInstanceOf(MinersHelmetModel.class, helmet);
        assertEquals(List.of(0.3f, 0.6f), List.of(helmet.head.xRot, helmet.head.yRot));
        assertTrue(helmet.crouching);
        assertSame(helmet, extension.getHumanoidArmorModel(player, ItemStack.EMPTY, EquipmentSlot.HEAD, original));
        assertEquals(1, helmet.head.getCubes().size());
        assertEquals(0, helmet.body.getCubes().size());
    }

    /** Renders the block entity, returning the vertices drawn by texture; the pose stack must come back balanced. */
    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> Map<ResourceLocation, List<List<Float>>> draw(T blockEntity) {
        // Looks up the provider registered for the block entity's type and creates a renderer from
        // the client's entity models. The cast is unchecked because the map is keyed by wildcard
        // types.
        BlockEntityRenderer<T> renderer = ((BlockEntityRendererProvider<T>) game.renderers.blockEntityRenderers.get(blockEntity.getType()))
                .create(new BlockEntityRendererProvider.Context(game.client.getEntityModels()));
        Map<ResourceLocation, List<List<Float>>> drawn = new HashMap<>();
        // Each request for a render type keeps adding vertices to the list for that type's
        // texture. Each vertex call records x, y and z in the order the renderer emits them.
        MultiBufferSource buffers = (RenderType type) -> {
            List<List<Float>> vertices = drawn.computeIfAbsent(type.texture(), t -> new ArrayList<>());
            return (x, y, z) -> {
                vertices.add(List.of(x, y, z));
                return null;
            };
        };
        PoseStack poseStack = new PoseStack();
        // Renders at partial tick 0, with packed light 0xF000F0 (full block and sky light) and
        // overlay 0.
        renderer.render(blockEntity, 0, poseStack, buffers, 0xF000F0, 0);
        // clear() is true only when every push during render was matched by a pop.
        assertTrue(poseStack.clear());
        return drawn;
    }

    @Test
    void everyBlockEntityRendererDrawsItsModelWithItsTexture() {
        // Seven model layers are registered and each is baked before any renderer is created from
        // the entity models.
        assertEquals(7, game.layerDefinitions.layers.size());
        game.layerDefinitions.layers.keySet().forEach(game.client.getEntityModels()::bakeLayer);
        Map<BlockEntityType<?>, String> textures = Map.of(ModBlockEntities.Pot_be.get(), "pot", ModBlockEntities.Stone_Pot_be.get(), "stone_pot",
                ModBlockEntities.Stone_Be.get(), "small_stone", ModBlockEntities.Twigs_Be.get(), "twigs",
                ModBlockEntities.Treasure_Chest_Be.get(), "treasurechest", ModBlockEntities.Drill_Be.get(), "drill");
        // Renderers are registered for exactly these six block entity types.
        assertEquals(textures.keySet(), game.renderers.blockEntityRenderers.keySet());
        BlockPos pos = new BlockPos(0, 300, 0);
        // Each block makes its own block entity at y 300 and renders it. Only the texture named in
        // the map may be drawn, and it must get at least one vertex.
        for (var block : List.of(ModBlocks.Pot, ModBlocks.Stone_Pot, ModBlocks.Small_Stone, ModBlocks.Twigs, ModBlocks.Treasure_Chest, ModBlocks.Drill)) {
            BlockEntity blockEntity = ((EntityBlock) block.get()).newBlockEntity(pos, block.get().defaultBlockState());
            Map<ResourceLocation, List<List<Float>>> drawn = draw(blockEntity);
            ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "textures/block/" + textures.get(blockEntity.getType()) + ".png");
            assertEquals(List.of(texture), List.copyOf(drawn.keySet()));
            assertFalse(drawn.get(texture).isEmpty());
        }
    }

    @Test
    void theDrillRendererShowsTheBitOnlyWhenThereIsOneAndTurnsIt() {
        // Renders three times: without a bit, with a bit, and with the bit at rotation 90. The
        // drawing has one texture, so the first value in the map is the whole vertex list.
        DrillBlockEntity drill = new DrillBlockEntity(new BlockPos(0, 300, 0), ModBlocks.Drill.get().defaultBlockState());
        int withoutBit = draw(drill).values().iterator().next().size();
        drill.hasDrillBit = true;
        List<List<Float>> still = draw(drill).values().iterator().next();
        drill.animationRotation = 90;
        List<List<Float>> turned = draw(drill).values().iterator().next();
        assertEquals(still.size(), turned.size());
        // The bit adds 120 vertices after the base vertices. The base vertices stay the same under
        // rotation, while the full lists differ, so only the bit turns.
        assertEquals(15 * 8, still.size() - withoutBit);
        assertEquals(still.subList(0, withoutBit), turned.subList(0, withoutBit));
        assertNotEquals(still, turned);
    }
}
