// Stand-in for the game's FunctionUserBuilder: a loot builder that takes functions.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T apply(LootItemFunction.Builder function);
}
