// Stand-in for Minecraft. Client and server share one player and level.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    /**
     * Made when the class loads; Minecraft sets its instance when the client starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    private final Window window = new Window();
    public Player player;
    public Level level;
    public boolean pause;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public boolean isPaused() { return pause; }
}
