/*
 * Carries one int comfort value to the client and stores it on the local player. The stream codec
 * writes and reads that single int. handle queues its work through the payload context and
 * replaces the player's Comfort attachment with a new ComfortData set to the received value.
 */
package net.talrabex.undergroundunlimited.network;

import io.netty.buffer.ByteBuf;

import net.talrabex.undergroundunlimited.comfort.ComfortData;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ComfortSyncPacket(int comfort) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<ComfortSyncPacket> TYPE =
			new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "comfort_sync"));

	public static final StreamCodec<ByteBuf, ComfortSyncPacket> Stream_Codec = StreamCodec.composite(
			ByteBufCodecs.INT, ComfortSyncPacket::comfort,
			ComfortSyncPacket::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(final ComfortSyncPacket payload, final IPayloadContext context) {


		context.enqueueWork(() -> {
			LocalPlayer player = Minecraft.getInstance().player;
			// When no local player exists yet, the value is dropped rather than stored.
			if (player != null) {
				player.setData(ModAttachments.Comfort, new ComfortData(){
					{
						setComfort(payload.comfort());
					}
				});
			}
		});
	}

}
