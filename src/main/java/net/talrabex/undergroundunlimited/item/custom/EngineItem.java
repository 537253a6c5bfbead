/*
 * Item type holding the two multipliers each drill engine is registered with. They are fixed in
 * the constructor and are the same for every stack of that engine.
 */
package net.talrabex.undergroundunlimited.item.custom;

import net.minecraft.world.item.Item;

public class EngineItem extends Item {

    private final float speedMultiplier;
    private final float fuelMultiplier;

    public EngineItem(Properties pProperties, float speedMultiplier, float fuelMultiplier) {
        super(pProperties);
        this.speedMultiplier = speedMultiplier;
        this.fuelMultiplier = fuelMultiplier;
    }

    public float getSpeedMultiplier() {
        return speedMultiplier;
    }

    public float getFuelMultiplier() {
        return fuelMultiplier;
    }
}
