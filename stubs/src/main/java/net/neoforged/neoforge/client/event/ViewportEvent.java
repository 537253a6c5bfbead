// Stand-in for NeoForge's ViewportEvent: the fog distances and colour, before the frame uses them.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Carries only the camera; NeoForge's event also carries the game renderer and the partial tick.
 */
public abstract class ViewportEvent extends Event {
    private final Camera camera;

    protected ViewportEvent(Camera camera) { this.camera = camera; }

    public Camera getCamera() { return camera; }

    public static class RenderFog extends ViewportEvent implements ICancellableEvent {
        private final FogType type;
        private float nearPlaneDistance;
        private float farPlaneDistance;
        private FogShape fogShape;

        public RenderFog(FogType type, Camera camera, float nearPlaneDistance, float farPlaneDistance, FogShape fogShape) {
            super(camera);
            this.type = type;
            this.nearPlaneDistance = nearPlaneDistance;
            this.farPlaneDistance = farPlaneDistance;
            this.fogShape = fogShape;
        }

        public FogType getType() { return type; }

        public float getNearPlaneDistance() { return nearPlaneDistance; }

        public float getFarPlaneDistance() { return farPlaneDistance; }

        public FogShape getFogShape() { return fogShape; }

        public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }

        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }

        public void setFogShape(FogShape shape) { fogShape = shape; }
    }

    public static class ComputeFogColor extends ViewportEvent {
        private float red;
        private float green;
        private float blue;

        public ComputeFogColor(Camera camera, float red, float green, float blue) {
            super(camera);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() { return red; }

        public float getGreen() { return green; }

        public float getBlue() { return blue; }

        public void setRed(float red) { this.red = red; }

        public void setGreen(float green) { this.green = green; }

        public void setBlue(float blue) { this.blue = blue; }
    }
}
