/*
 * Carries one int charge from the server to a single player's client: sendToPlayer wraps it,
 * STREAM_CODEC sends it as a bare int, and handle passes it to GhostfireHudOverlay on the client's
 * main thread.
 */
package com.example.reiplushie.network;

import com.example.reiplushie.client.GhostfireHudOverlay;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server → client: sends the dagger's current charge to the client for the HUD
 * @param charge the current charge
 */
public record DaggerChargePacket(int charge) implements CustomPacketPayload {

    /**
     * The id identifies this payload type on the wire, and type() returns it.
     */
    public static final Type<DaggerChargePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("reiplushie", "dagger_charge"));
    /**
     * Only the charge field is written, as a 4-byte int, so 75 is read back as new
     * DaggerChargePacket(75).
     */
    public static final StreamCodec<ByteBuf, DaggerChargePacket> STREAM_CODEC = ByteBufCodecs.INT.map(DaggerChargePacket::new, DaggerChargePacket::charge);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(DaggerChargePacket packet, IPayloadContext ctx) {
        // enqueueWork moves the overlay update off the network thread onto the main thread.
        ctx.enqueueWork(() -> GhostfireHudOverlay.onChargeReceived(packet.charge));
    }

    public static void sendToPlayer(ServerPlayer player, int charge) {
        PacketDistributor.sendToPlayer(player, new DaggerChargePacket(charge));
    }
}
