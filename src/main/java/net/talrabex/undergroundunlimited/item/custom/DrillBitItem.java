/*
 * Item type whose instances carry four fixed drill-bit stats set in the constructor and readable
 * only through getters. Each registered item is one shared instance, so every stack of a given bit
 * reports the same values.
 */
package net.talrabex.undergroundunlimited.item.custom;

import net.minecraft.world.item.Item;

public class DrillBitItem extends Item {

    /**
     * The stats are final, so changing a bit's numbers means changing its registration arguments.
     */
    private final int miningSpeed;
    private final int fuelEfficiency;
    private final float fortuneChance;
    private final MiningPattern miningPattern;

    public DrillBitItem(Properties pProperties, int miningSpeed, int fuelEfficiency, float fortuneChance, MiningPattern miningPattern) {
        super(pProperties);
        this.miningSpeed = miningSpeed;
        this.fuelEfficiency = fuelEfficiency;
        this.fortuneChance = fortuneChance;
        this.miningPattern = miningPattern;
    }

    public int getMiningSpeed() {
        return miningSpeed;
    }

    public int getFuelEfficiency() {
        return fuelEfficiency;
    }

    public float getFortuneChance() {
        return fortuneChance;
    }

    public MiningPattern getMiningPattern() {
        return miningPattern;
    }
}
