// Stand-in for the game's FogType: the medium the camera is in.
package net.minecraft.world.level.material;

public enum FogType {
    LAVA, WATER, POWDER_SNOW, NONE
}
