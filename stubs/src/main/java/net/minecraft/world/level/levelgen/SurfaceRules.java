// Stand-in for the game's SurfaceRules: rule sources and conditions kept as their parts, so they can be read back.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public final class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false, "floor");

    public interface RuleSource {}

    public interface ConditionSource {}

    public record StateRule(BlockState resultState) implements RuleSource {}

    public record TestRule(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {}

    public record SequenceRule(List<RuleSource> sequence) implements RuleSource {}

    public record BiomeConditionSource(Set<ResourceKey<Biome>> biomes) implements ConditionSource {}

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, String surfaceType) implements ConditionSource {}

    public static RuleSource state(BlockState state) { return new StateRule(state); }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) { return new TestRule(condition, rule); }

    public static RuleSource sequence(RuleSource... rules) { return new SequenceRule(List.of(rules)); }

    /**
     * Passing one biome twice throws here, because Set.of rejects duplicates; Minecraft keeps the
     * biomes in a list and does not throw.
     */
    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) { return new BiomeConditionSource(Set.of(biomes)); }
}
