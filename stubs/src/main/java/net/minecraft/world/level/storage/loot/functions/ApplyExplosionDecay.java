// Stand-in for the game's ApplyExplosionDecay: each item survives an explosion with chance 1 / radius.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class ApplyExplosionDecay {
    /**
     * Unlike the game's version, this builder cannot take conditions.
     */
    public static LootItemFunction.Builder explosionDecay() {
        return () -> (stack, context) -> {
            Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
            if (radius == null) return stack;
            int kept = 0;
            for (int i = 0; i < stack.getCount(); i++) if (context.getRandom().nextFloat() <= 1f / radius) kept++;
            stack.setCount(kept);
            return stack;
        };
    }
}
