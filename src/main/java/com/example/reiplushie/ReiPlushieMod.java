/*
 * Is the mod's entry point. Its constructor queues items, blocks, sounds and the creative tab on
 * the mod event bus, then adds a listener that declares two network payloads. On the client it
 * also hooks the game-event handlers.
 */
package com.example.reiplushie;

import com.example.reiplushie.client.ClientSetup;
import com.example.reiplushie.network.DaggerChargePacket;
import com.example.reiplushie.network.HealPacket;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(ReiPlushieMod.MOD_ID)
public class ReiPlushieMod {
    public static final String MOD_ID = "reiplushie";

    public ReiPlushieMod(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeTab.register(modEventBus);
        modEventBus.addListener(this::registerPayloads);

        // Physical client only, so client-side setup never runs on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.registerGameEvents(NeoForge.EVENT_BUS);
        }
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version both sides must report. HealPacket travels client to server,
        // and DaggerChargePacket travels server to client.
        event.registrar("1")
            .playToServer(HealPacket.TYPE, HealPacket.STREAM_CODEC, HealPacket::handle)
            .playToClient(DaggerChargePacket.TYPE, DaggerChargePacket.STREAM_CODEC, DaggerChargePacket::handle);
    }
}
