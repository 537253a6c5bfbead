package net.talrabex.undergroundunlimited.client;

import com.mojang.blaze3d.shaders.FogShape;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Creates dense fog when the player is underground (below y=75).
 * The deeper you go, the thicker the fog becomes.
 */
@EventBusSubscriber(modid = "undergroundunlimited", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class FogHandler {
    
    // Fog starts at y=75
    private static final int CAVE_START_Y = 75;
    
    // Fog distances - shorter = more dense
    private static final float CAVE_NEAR = -5.0f;      // Fog starts almost immediately
    /**
     * The negative near distance puts fog already in front of the camera at full depth.
     */
    private static final float CAVE_FAR = 45.0f;       // Fog ends quickly - ultra dense

    private static final float MORNING_NEAR = 0.0f;    // Haze starts almost immediately
    private static final float MORNING_FAR = 60.0f;    // Haze thickens slowly
    
    // Fog color at max depth (dark blue-gray)
    private static final float[] CAVE_COLOR = {0.2f, 0.4f, 0.55f};

    private static final float[] MORNING_COLOR = {0.9f, 0.85f, 0.8f}; // Soft white haze
    
    @SubscribeEvent
    public static void renderFog(ViewportEvent.RenderFog event) {
        if (event.getType() != FogType.NONE) {
            // computeFogColor has no such check, so its tint also reaches liquid fog.
            return; // Only modify terrain fog, not liquid fog
        }
        
        Camera camera = event.getCamera();
        Entity entity = camera.getEntity();
        Level level = entity.level();
        
        // The default far distance is the blend's starting point, so fog is unchanged where the
        // factor is 0.
        float renderDistance = event.getFarPlaneDistance();
        
        // Only apply cave fog if below y=75
        if (entity.blockPosition().getY() < CAVE_START_Y) {
            // Calculate depth factor (0 = at y=75, 1 = at y=11 and below)
            float depthFactor = (float) Math.max(0, Math.min(1, (CAVE_START_Y - entity.getY()) / 64.0));
            
            float targetFar = CAVE_FAR;
            float targetNear = CAVE_NEAR;

            // If the player is wearing the Miner's Helmet, see 3 times as far
            if (entity instanceof LivingEntity living) {
                if (hasMinersHelmet(living)) {
                    // The helmet triples the far distance only at full depth, where 45 becomes
                    // 135; at partial depth the gain is smaller.
                    targetFar *= 3.0f;
                    targetNear = 5.0f;
                }
            }

            // Calculate fog distances based on depth and equipment
            float finalNear = (renderDistance * (1 - depthFactor)) + (targetNear * depthFactor);
            // At y=43 the factor is (75-43)/64 = 0.5; with a 192 far plane that gives near 93.5
            // and far 118.5, or 98.5 and 163.5 with the helmet.
            float finalFar = (renderDistance * (1 - depthFactor)) + (targetFar * depthFactor);
            
            event.setNearPlaneDistance(finalNear);
            event.setFarPlaneDistance(finalFar);
            event.setFogShape(FogShape.SPHERE);
            // NeoForge applies the new fog values only when this event is cancelled.
            event.setCanceled(true);
            return;
        }

        // Hazy morning above ground
        long time = level.getDayTime() % 24000;

        // Calculate haze strength based on time (dawn: 22000-2000, peaking at ~0/24000)
        float hazeFactor = 0.0f;
        // Day time taken modulo 24000 gives a factor of 0.5 at 23000, 1 at 0, 0.5 at 1000 and 0 at
        // 2000.
        if (time >= 22000) {
            // Dawn: fading in from 22000 to 24000
            hazeFactor = (time - 22000) / 2000.0f;
        } else if (time <= 2000) {
            // Dawn: fading out from 0 to 2000
            hazeFactor = 1.0f - (time / 2000.0f);
        }

        // Outside the dawn window the event is left uncancelled, so vanilla fog stays as it is.
        if (hazeFactor > 0) {
            float finalNear = (renderDistance * (1 - hazeFactor)) + (MORNING_NEAR * hazeFactor);
            float finalFar = (renderDistance * (1 - hazeFactor)) + (MORNING_FAR * hazeFactor);

            event.setNearPlaneDistance(finalNear);
            event.setFarPlaneDistance(finalFar);
            event.setFogShape(FogShape.SPHERE);
            event.setCanceled(true);
        }
    }
    
    @SubscribeEvent
    public static void computeFogColor(ViewportEvent.ComputeFogColor event) {
        Camera camera = event.getCamera();
        Entity entity = camera.getEntity();
        Level level = entity.level();
        
        // This uses the same test and 64-block depth range as renderFog, so colour and distance
        // deepen together.
        if (entity.blockPosition().getY() < CAVE_START_Y) {
            // Blend fog color based on depth
            float factor = (float) Math.max(0, Math.min(1, (CAVE_START_Y - entity.getY()) / 64.0));
            
            event.setRed(event.getRed() * (1 - factor) + CAVE_COLOR[0] * factor);
            event.setGreen(event.getGreen() * (1 - factor) + CAVE_COLOR[1] * factor);
            event.setBlue(event.getBlue() * (1 - factor) + CAVE_COLOR[2] * factor);
            return;
        }

        // Morning: blend to warmer color
        long time = level.getDayTime() % 24000;

        // This repeats the haze curve in renderFog; both must change together or fog colour and
        // distance drift apart.
        float hazeFactor = 0.0f;
        if (time >= 22000) {
            hazeFactor = (time - 22000) / 2000.0f;
        } else if (time <= 2000) {
            hazeFactor = 1.0f - (time / 2000.0f);
        }

        if (hazeFactor > 0) {
            event.setRed(event.getRed() * (1 - hazeFactor) + MORNING_COLOR[0] * hazeFactor);
            event.setGreen(event.getGreen() * (1 - hazeFactor) + MORNING_COLOR[1] * hazeFactor);
            event.setBlue(event.getBlue() * (1 - hazeFactor) + MORNING_COLOR[2] * hazeFactor);
        }
    }

    private static boolean hasMinersHelmet(LivingEntity entity) {
        // Only the head slot is checked.
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.Miners_Helmet.get());
    }
}
