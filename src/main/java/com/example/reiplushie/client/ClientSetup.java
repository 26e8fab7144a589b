/*
 * Hooks PlushieHudOverlay.onRenderGui onto the given game event bus.
 */
package com.example.reiplushie.client;

import net.neoforged.bus.api.IEventBus;

public class ClientSetup {

    public static void registerGameEvents(IEventBus gameBus) {
        gameBus.addListener(PlushieHudOverlay::onRenderGui);
    }
}
