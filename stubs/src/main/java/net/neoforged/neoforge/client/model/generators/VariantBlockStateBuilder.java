// Stand-in for NeoForge's VariantBlockStateBuilder: the models of each state of one block.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<BlockState, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        // Overwrites models already set for a state; NeoForge's builder rejects setting a state
        // twice.
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) models.put(state, mapper.apply(state));
        return this;
    }

    public Map<BlockState, ConfiguredModel[]> getModels() { return models; }
}
