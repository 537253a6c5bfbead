// Stand-in for the game's LootItemCondition: a test on a roll.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * NeoForge's builder also offers or() and invert(), which this one lacks.
     */
    interface Builder {
        LootItemCondition build();

        default Builder and(Builder other) {
            return () -> {
                LootItemCondition first = build();
                LootItemCondition second = other.build();
                return context -> first.test(context) && second.test(context);
            };
        }
    }
}
