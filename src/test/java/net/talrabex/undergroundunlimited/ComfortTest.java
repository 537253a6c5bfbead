/*
 * Drives the server-side comfort system through GameHost ticks: it places a player at a depth and
 * light level, sets comfort and watches it drain, recover, apply effects and sync to the client
 * player. The prepare helper lines up the player's tick count so the next period ends at a known
 * tick. Other tests cover keeping comfort across save, respawn and login, the drain-interval
 * rules, and the Warmth effect's colour and speed.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.talrabex.undergroundunlimited.comfort.ComfortData;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.talrabex.undergroundunlimited.effect.ModEffects;
import net.talrabex.undergroundunlimited.effect.WarmthEffect;
import standin.GameHost;

class ComfortTest {
    private final GameHost game = GameHost.start();

    private int comfort(net.minecraft.world.entity.player.Player player) {
        return player.getData(ModAttachments.Comfort).getComfort();
    }

    /** Places the player, sets its comfort, and ticks until its tick count is a multiple of the period. */
    private ServerPlayer prepare(int y, int light, int comfort, int period) {
        ServerPlayer player = game.player;
        // At x 700.5 the player stands next to (701, 64, 1), where the campfire test places a
        // block and reset clears it.
        player.setPos(700.5, y, 0.5);
        game.level.setLight(light);
        while (player.tickCount % period != period - 1) game.tick();
        // Comfort is set after the aligning ticks, so those ticks cannot change it.
        player.getData(ModAttachments.Comfort).setComfort(comfort);
        return player;
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }

    @AfterEach
    void reset() {
        game.level.setLight(15);
        game.level.setBlock(new BlockPos(701, 64, 1), Blocks.AIR.defaultBlockState(), 3);
    }

    @Test
    void comfortDrainsUndergroundPenalisesRecoversAndStaysWithThePlayer() {
        // A newly made player starts at 20 comfort.
        assertEquals(20, comfort(new ServerPlayer(game.server, game.level)));
        // Deep in the dark the interval floors at 10, so one point goes every 20 ticks.
        ServerPlayer player = prepare(-2000, 0, 7, 20);
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ticks(20);
            seen.add(comfort(player));
            // The client player's value must match after every drain, so each change is synced.
            assertEquals(comfort(player), comfort(game.client.player));
        }
        assertEquals(List.of(6, 5, 4, 3, 2), seen);
        // At comfort 2 the only penalty is mining fatigue at amplifier 0. One more drain, to 1,
        // raises it to amplifier 2 and adds darkness and slowness.
        assertEquals(0, player.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier());
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        ticks(20);
        assertEquals(2, player.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.DARKNESS) && player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));

        // Next to a lit campfire there is no drain, and a point comes back every 80 ticks.
        player = prepare(64, 15, 5, 80);
        // Because prepare aligned to an 80-tick period, the next tick already adds a point. The
        // next 79 ticks add nothing, and the 80th adds another, which the client also sees.
        game.level.setBlock(new BlockPos(701, 64, 1), Blocks.CAMPFIRE.defaultBlockState(), 3);
        ticks(1);
        assertEquals(6, comfort(player));
        ticks(79);
        assertEquals(6, comfort(player));
        ticks(1);
        assertEquals(7, comfort(game.client.player));

        ServerPlayer loaded = new ServerPlayer(game.server, game.level);
        // A save and load through NBT keeps comfort.
        loaded.load(player.saveWithoutId(new CompoundTag()));
        assertEquals(7, comfort(loaded));
        // The client value is set to 0 first, so a 7 after respawn proves the server sent it
        // again.
        game.client.player.getData(ModAttachments.Comfort).setComfort(0);
        ServerPlayer respawned = game.respawn();
        assertNotSame(player, respawned);
        assertEquals(7, comfort(respawned));
        assertEquals(7, comfort(game.client.player));
        loaded.getData(ModAttachments.Comfort).setComfort(13);
        // On login the logged-in player's comfort, here 13, reaches the client player.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(loaded));
        assertEquals(13, comfort(game.client.player));
    }

    /** Points drained over 1600 ticks from full comfort. */
    private int drained(int y, int light, int warmthAmplifier) {
        // Starts at full comfort for 1600 ticks, so the points drained are 1600 divided by the
        // interval. For example, 4 at the surface in full light means 400 ticks.
        ServerPlayer player = prepare(y, light, ComfortData.MAX_COMFORT, 1600);
        // A duration of 1601 keeps Warmth active through all 1600 ticks. A negative amplifier
        // means no Warmth.
        if (warmthAmplifier >= 0) player.addEffect(new MobEffectInstance(ModEffects.Warmth, 1601, warmthAmplifier));
        ticks(1600);
        return ComfortData.MAX_COMFORT - comfort(player);
    }

    @Test
    void theDrainIntervalFollowsDepthLightAndWarmth() {
        assertEquals(4, drained(64, 15, -1));
        // 400 blocks below y 63: 400 - 80 = 320 ticks.
        assertEquals(5, drained(-337, 15, -1));
        // In light under 7: 400 / 4 = 100 ticks.
        assertEquals(16, drained(64, 3, -1));
        // Warmth multiplies by 2 plus its amplifier: 800, then 1600 ticks.
        assertEquals(2, drained(64, 15, 0));
        assertEquals(1, drained(64, 15, 2));
        // y 13 in the dark: (400 - 10) / 4 = 97 ticks, which is no multiple of 20.
        assertTrue(Set.of(16, 17).contains(drained(13, 3, -1)));
    }

    @Test
    void warmthIsABeneficialGoldEffectThatSpeedsItsBearer() {
        // Warmth must be beneficial and have the colour 0xffd700.
        MobEffect warmth = ModEffects.Warmth.value();
        assertTrue(warmth.isBeneficial());
        assertEquals(0xffd700, warmth.getColor());
        // The speed applies as soon as a new Warmth starts, before any tick of it.
        ServerPlayer bearer = new ServerPlayer(game.server, game.level);
        // An anonymous WarmthEffect in a direct holder tests the class apart from its registered
        // instance. The expected speed is 0.7 scaled by 1 + 1.2 from the ADD_MULTIPLIED_TOTAL
        // modifier.
        bearer.addEffect(new MobEffectInstance(Holder.direct(new WarmthEffect(MobEffectCategory.BENEFICIAL, 0xffd700) {}), 5, 0));
        assertEquals(0.7 * 2.2, bearer.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        List<AttributeModifier> modifiers = new ArrayList<>();
        // Collects only the movement-speed modifiers at amplifier 0. Exactly one is expected:
        // warmth_speed, +1.2, multiplied total.
        warmth.createModifiers(0, (attribute, modifier) -> {
            if (attribute == Attributes.MOVEMENT_SPEED) modifiers.add(modifier);
        });
        assertEquals(List.of(new AttributeModifier(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "warmth_speed"),
                1.2f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)), modifiers);
    }
}
