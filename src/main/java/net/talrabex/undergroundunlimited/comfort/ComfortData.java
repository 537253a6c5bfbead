package net.talrabex.undergroundunlimited.comfort;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * A player's comfort points, from 0 to 20. A new player starts fully comfortable; the HUD shows
 * ten icons of two points each.
 */
public class ComfortData {
    public static final int MAX_COMFORT = 20;

    private int comfort = MAX_COMFORT;

    public int getComfort() {
        return comfort;
    }

    /**
     * Values outside 0..20 are clamped.
     */
    public void setComfort(int comfort) {
        this.comfort = Math.max(0, Math.min(MAX_COMFORT, comfort));
    }

    public void increase(int amount) {
        setComfort(comfort + amount);
    }

    public void decrease(int amount) {
        setComfort(comfort - amount);
    }

    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("comfort", comfort);
        return tag;
    }

    /**
     * A tag without the key leaves the current value in place.
     */
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        if (tag.contains("comfort")) {
            setComfort(tag.getInt("comfort"));
        }
    }
}
