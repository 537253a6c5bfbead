/*
 * Tracks each server player's comfort value, stored in the ComfortData attachment, and keeps the
 * client's copy in step. On each player tick the server first applies penalty effects based on the
 * current value, then raises comfort near a lit campfire or lowers it at a rate set by depth,
 * light and Warmth. A ComfortSyncPacket goes out only when the value changed, and also on login
 * and on clone, so the client's value matches the server's.
 */
package net.talrabex.undergroundunlimited.events;

import java.util.Objects;

import net.talrabex.undergroundunlimited.comfort.ComfortData;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.talrabex.undergroundunlimited.effect.ModEffects;
import net.talrabex.undergroundunlimited.network.ComfortSyncPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "undergroundunlimited")
public class ComfortEvents {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Work runs once per 20 ticks. A drain falls on the one such tick within the first 20
            // ticks of each interval, so an interval of 90 drains once every 90 ticks on average.
            if (player.tickCount % 20 != 0) return;
            ComfortData data = player.getData(ModAttachments.Comfort);
            int comfort = data.getComfort();
            // Penalties use the value read before this tick's change. The 100-tick effects are
            // renewed every 20 ticks, so they last as long as comfort stays low.
            applyComfortPenalties(player, comfort);
            boolean changed = false;
            if (isNearLitCampfire(player)) {
                // Since 80 is a multiple of 20, this passes on every fourth 20-tick run, giving
                // one point per 80 ticks. Being near a campfire also skips the drain entirely.
                if (player.tickCount % 80 == 0) {
                    data.increase(1);
                    changed = true;
                }
            } else {
                int drainInterval = calculateDrainInterval(player);
                if (player.tickCount % drainInterval < 20) {
                    data.decrease(1);
                    changed = true;
                }
            }

            // Ticks with no change send nothing, so the client relies on the login and clone sends
            // for its starting value.
            if (changed) {
                PacketDistributor.sendToPlayer(player,new ComfortSyncPacket(data.getComfort()));
            }
        }
    }

    /**
     * Starts at 400 ticks and applies depth, then darkness, then Warmth, in that order. For
     * example, at y=13 with light 3 and no Warmth, 400-(50/5)=390, then 390/4=97 by integer
     * division. With Warmth amplifier 0 that becomes 97*2=194.
     */
    private static int calculateDrainInterval(ServerPlayer player) {
        int y = player.getBlockY();
        int light = player.level().getMaxLocalRawBrightness(player.blockPosition());
        int interval = 400;
        if (y < 63) {
            // Only one tick is lost per 5 blocks below 63, so even at y=-64 the interval is
            // 400-25=375.
            int depthPenalty = (63 - y) / 5;
            interval -= depthPenalty;
        }
        if (light < 7) {
            interval /= 4;
        }
        if (player.hasEffect(ModEffects.Warmth)) {
            int amplifier = Objects.requireNonNull(player.getEffect(ModEffects.Warmth)).getAmplifier();
            interval *= 2 + amplifier;
        }

        // The floor of 10 is below the 20-tick check spacing, so at 10 the modulo test in
        // onPlayerTick always passes and comfort drops on every run.
        return Math.max(10, interval);
    }

    private static void applyComfortPenalties(ServerPlayer player, int comfort) {
        // Comfort at or below 6 costs mining speed. At 2 or less, the amplifier-2 mining fatigue,
        // darkness and slowness are added on top.
        if (comfort <= 6) {
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 0, true, true));
        }
        if (comfort <= 2) {
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, true, true));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 2, true, true));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 0, true, true));
        }
    }

    private static boolean isNearLitCampfire(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        // Scans a 5x3x5 box (75 positions) centred on the player's block and stops at the first
        // lit campfire found.
        for (BlockPos blockPos : BlockPos.betweenClosed(pos.offset(-2, -1, -2), pos.offset(2, 1, 2))) {
            BlockState check = player.level().getBlockState(blockPos);
            // The hasProperty check keeps a block in the campfire tag that lacks LIT from failing
            // on getValue.
            if (check.is(BlockTags.CAMPFIRES) && check.hasProperty(CampfireBlock.LIT) && check.getValue(CampfireBlock.LIT)) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ComfortData data = player.getData(ModAttachments.Comfort);
            PacketDistributor.sendToPlayer(player, new ComfortSyncPacket(data.getComfort()));
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The clone event's entity is the new player object, so its attachment value is sent to
        // keep the client's copy current after respawn.
        if (event.getEntity() instanceof ServerPlayer player) {
            ComfortData data = player.getData(ModAttachments.Comfort);
            PacketDistributor.sendToPlayer(player, new ComfortSyncPacket(data.getComfort()));
        }
    }
}
