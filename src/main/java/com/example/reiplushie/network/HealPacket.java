/*
 * The payload has no fields, so its codec writes nothing and always decodes to the same instance.
 * handle queues its work for the main thread, where a hurt player holding a plushie in either hand
 * gains 2 health, that plushie loses 5 love and plays a sound, and the death check then runs on
 * it.
 */
package com.example.reiplushie.network;

import com.example.reiplushie.ModSounds;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → server: the heal key was pressed; a held Rei plushie heals its hurt player for some love
 */
public record HealPacket() implements CustomPacketPayload {

    public static final Type<HealPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("reiplushie", "heal"));
    public static final StreamCodec<ByteBuf, HealPacket> STREAM_CODEC = StreamCodec.unit(new HealPacket());

    private static final float HEAL_AMOUNT = 2.0f;
    private static final int LOVE_COST = 5;

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(HealPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            // At full health the press does nothing and costs no love.
            if (player.getHealth() >= player.getMaxHealth()) return;
            // values() gives the main hand first and the return below stops after the first
            // plushie, so with one in each hand only the main-hand plushie pays.
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                if (stack.getItem() instanceof ReiPlushieItem) {
                    player.heal(HEAL_AMOUNT);
                    // setLove clamps, so love 3 becomes 0 and the death check below removes the
                    // plushie.
                    PlushieData.setLove(stack, PlushieData.getLove(stack) - LOVE_COST);
                    player.level().playSound(null, player.blockPosition(),
                            ModSounds.REI_HEAL.get(), player.getSoundSource(), 1.0f, 1.0f);
                    ReiPlushieItem.checkAndHandleDeath(stack, player, hand);
                    return;
                }
            }
        });
    }
}
