// Stand-in for the game's SetItemCountFunction: sets the rolled count.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction {
    public static LootItemFunction.Builder setCount(NumberProvider count) {
        return () -> (stack, context) -> {
            stack.setCount(count.getInt(context));
            return stack;
        };
    }
}
