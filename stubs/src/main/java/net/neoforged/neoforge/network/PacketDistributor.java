// Stand-in for NeoForge's PacketDistributor: encodes a payload, decodes it on the stand-in client and runs its handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload sent : java.util.stream.Stream.concat(java.util.stream.Stream.of(payload), java.util.Arrays.stream(payloads)).toList()) {
            PayloadRegistrar.Registration<Object> registration = (PayloadRegistrar.Registration<Object>) PayloadRegistrar.TO_CLIENT.get(sent.type().id());
            if (registration == null) throw new IllegalStateException("Unregistered payload " + sent.type().id());
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
            registration.codec().encode(buf, sent);
            Object received = registration.codec().decode(buf);
            // The payload is decoded and handled at once inside the sending call, with queued work
            // run immediately; NeoForge sends it over the player's connection.
            registration.handler().handle(received, new IPayloadContext() {
                @Override
                public CompletableFuture<Void> enqueueWork(Runnable task) {
                    task.run();
                    return CompletableFuture.completedFuture(null);
                }

                @Override
                public Player player() { return Minecraft.getInstance().player; }
            });
        }
    }
}
