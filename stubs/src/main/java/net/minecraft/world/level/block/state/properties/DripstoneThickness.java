// Stand-in for the game's DripstoneThickness.
package net.minecraft.world.level.block.state.properties;

public enum DripstoneThickness {
    TIP_MERGE, TIP, FRUSTUM, MIDDLE, BASE
}
