// Stand-in for the game's LootParams: the level and parameters of a roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck, LootContextParamSet paramSet) {
    public ServerLevel getLevel() { return level; }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) {
            if (value != null) params.put(param, value);
            return this;
        }

        public Builder withLuck(float luck) {
            this.luck = luck;
            return this;
        }

        /**
         * Checks no parameters against paramSet, unlike Minecraft, which throws when a required
         * parameter is missing or one is not allowed.
         */
        public LootParams create(LootContextParamSet paramSet) { return new LootParams(level, Map.copyOf(params), luck, paramSet); }
    }
}
