/*
 * Holds the last plushie stats and mood in static fields and, while visible, draws them each GUI
 * frame as three labelled 0..100 bars and a mood line at the top left. updateStats fills the
 * fields and shows the HUD, and hideIfNotHeld hides it; rendering only reads the fields, so it
 * draws whatever was set last.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

// Registered on the game bus by ClientSetup
public class PlushieHudOverlay {

    /**
     * Starts hidden, so nothing is drawn until updateStats has run once.
     */
    private static boolean     visible    = false;
    private static int         hunger     = 100;
    private static int         love       = 100;
    private static int         sleepiness = 100;
    private static PlushieMood mood       = PlushieMood.HAPPY;

    private static final int HUD_X      = 10;
    private static final int HUD_Y      = 10;
    private static final int ROW_HEIGHT = 16;
    private static final int BAR_WIDTH  = 60;
    private static final int BAR_HEIGHT = 4;

    private static final int TEXT_COLOR = 0xFFFFFFFF;

    public static void updateStats(ItemStack stack, PlushieMood currentMood) {
        hunger     = PlushieData.getHunger(stack);
        love       = PlushieData.getLove(stack);
        sleepiness = PlushieData.getSleepiness(stack);
        mood       = currentMood;
        visible    = true;
    }

    public static void hideIfNotHeld() {
        visible = false;
    }

    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!visible) return;

        Minecraft mc = Minecraft.getInstance();
        // Drawing is skipped while there is no client player, even if visible is still set.
        if (mc.player == null) return;

        GuiGraphics gfx = event.getGuiGraphics();

        drawBar(gfx, mc, 0, "Hunger", hunger,     0xFFE0A040); // orange
        drawBar(gfx, mc, 1, "Love",   love,       0xFFF05A96); // pink
        drawBar(gfx, mc, 2, "Sleep",  sleepiness, 0xFF6E8CF0); // blue

        gfx.drawString(mc.font, "Mood: " + mood, HUD_X, HUD_Y + 3 * ROW_HEIGHT, TEXT_COLOR);
    }

    // Label above, then outline, background and fill, as the Ghostfire bar
    private static void drawBar(GuiGraphics gfx, Minecraft mc, int row, String label, int value, int color) {
        // Rows are 16 px apart, each with its label at y and its bar 10 px lower: row 2 has its
        // label at 10 + 2 * 16 = 42 and its bar at 52, and the mood line sits at 10 + 3 * 16 = 58.
        int y    = HUD_Y + row * ROW_HEIGHT;
        int barY = y + 10;

        gfx.drawString(mc.font, label + " " + value, HUD_X, y, TEXT_COLOR);

        // A translucent black outline one pixel larger on every side, then an opaque dark track,
        // so the unfilled part of the bar still shows.
        gfx.fill(HUD_X - 1, barY - 1, HUD_X + BAR_WIDTH + 1, barY + BAR_HEIGHT + 1, 0x99000000);
        gfx.fill(HUD_X, barY, HUD_X + BAR_WIDTH, barY + BAR_HEIGHT, 0xFF202020);

        // PlushieData keeps values in 0..100, so 45 gives round(0.45 * 60) = 27 px; a value of 0
        // gives 0 px, which the check below skips.
        int fillW = Math.round((value / 100f) * BAR_WIDTH);
        if (fillW > 0) {
            gfx.fill(HUD_X, barY, HUD_X + fillW, barY + BAR_HEIGHT, color);
        }
    }
}
