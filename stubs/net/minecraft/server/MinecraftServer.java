// Stand-in for Minecraft: one overworld.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public void tickServer() {
        overworld.tick();
        // Only Post is posted; NeoForge's server tick also posts ServerTickEvent.Pre before
        // ticking.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }

    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() { return players; }

        public void placeNewPlayer(ServerPlayer player) {
            players.add(player);
            player.level().addFreshEntity(player);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }
}
