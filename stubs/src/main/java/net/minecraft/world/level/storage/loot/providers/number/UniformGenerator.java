// Stand-in for the game's UniformGenerator: uniform between two bounds; as an int, both bounds included.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }

    @Override
    public float getFloat(LootContext context) { return min + context.getRandom().nextFloat() * (max - min); }

    @Override
    public int getInt(LootContext context) {
        return context.getRandom().nextIntBetweenInclusive(Math.round(min), Math.round(max));
    }
}
