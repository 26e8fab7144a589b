/*
 * Gives every test a fresh server, its overworld and a player, who is also set as the client's
 * player and level, so client handlers act on the same objects the server changes. Helpers run
 * server ticks, fire client tick events and collect the text drawn by one GUI render event.
 */
package com.example.reiplushie;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

// Loads the mod on the client once, and logs a player into a new world before each test
abstract class ModTest {
    /**
     * These are replaced before every test, so no test sees another test's world or player.
     */
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void logIn() {
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(level);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
        server.getPlayerList().placeNewPlayer(player);
    }

    void serverTicks(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    void clientTicks(int ticks) {
        for (int i = 0; i < ticks; i++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    List<String> renderHud() {
        // Posts a render event with a new GuiGraphics and returns that object's texts list, so
        // every call starts from an empty list.
        return NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics().texts;
    }
}
