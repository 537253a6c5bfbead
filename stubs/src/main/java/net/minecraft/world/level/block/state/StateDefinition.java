// Stand-in for the game's StateDefinition: every state a block can take.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new LinkedHashMap<>();

    private StateDefinition(Block owner, List<Property<?>> properties) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
                    copy.put(property, value);
                    next.add(copy);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> combo : combos) states.put(combo, new BlockState(owner, combo, this));
    }

    public ImmutableList<BlockState> getPossibleStates() { return ImmutableList.copyOf(states.values()); }

    public BlockState any() { return states.values().iterator().next(); }

    BlockState find(Map<Property<?>, Comparable<?>> values) { return states.get(values); }

    public static class Builder {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Adds properties without any checks, unlike Minecraft, whose builder throws for a
         * duplicate or badly named property or for one with fewer than two values.
         */
        public Builder add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition create() { return new StateDefinition(owner, properties); }
    }
}
