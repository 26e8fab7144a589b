// Stand-in for NeoForge. A payload is encoded, decoded and handled in this process.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PacketDistributor {
    public static final Map<ResourceLocation, Route<?>> TO_SERVER = new HashMap<>();
    public static final Map<ResourceLocation, Route<?>> TO_CLIENT = new HashMap<>();

    public record Route<T extends CustomPacketPayload>(StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload, Player player) {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), new IPayloadContext() {
                // Runs at once; NeoForge queues it on the main thread.
                public void enqueueWork(Runnable task) { task.run(); }
                public Player player() { return player; }
            });
        }
    }

    public static void sendToServer(CustomPacketPayload payload) {
        // Handlers get the client's player, not NeoForge's sending ServerPlayer.
        TO_SERVER.get(payload.type().id()).deliver(payload, Minecraft.getInstance().player);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        TO_CLIENT.get(payload.type().id()).deliver(payload, player);
    }
}
