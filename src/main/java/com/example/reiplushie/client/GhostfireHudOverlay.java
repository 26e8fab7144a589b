/*
 * Draws a fading charge bar for the ghostfire dagger at the top centre of the screen. Charge
 * values arrive through onChargeReceived, and tick updates a visibility timer and an alpha once
 * per client tick. onRenderGui then reads that shared static state to draw. The bar appears for a
 * while after each change in charge while a dagger is held, and stays up while a placed ritual has
 * full charge.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.GhostfireDaggerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class GhostfireHudOverlay {

    private static int   currentCharge  = 0;
    private static int   visibleTicks   = 0;
    private static float displayAlpha   = 0f;
    private static int   lastCharge     = 0;

    private static final int VISIBLE_TICKS  = 80;
    private static final int FADE_IN_TICKS = 6;   // fades in quickly
    private static final int FADE_OUT_TICKS = 20;

    private static final int BAR_WIDTH  = 160;
    private static final int BAR_HEIGHT = 6;
    private static final int BAR_Y      = 10;

    /**
     * Only a changed value restarts the 80-tick (four second) display window, so repeats of the
     * same charge do not keep the bar up.
     */
    public static void onChargeReceived(int charge) {
        if (charge != lastCharge) {
            currentCharge = charge;
            lastCharge    = charge;
            visibleTicks  = VISIBLE_TICKS; // reset fade-out timer whenever the charge changes
        }
        currentCharge = charge;
    }

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        boolean holdingDagger =
            mc.player.getMainHandItem().getItem() instanceof GhostfireDaggerItem ||
            mc.player.getOffhandItem().getItem()  instanceof GhostfireDaggerItem;

        // Always visible while a ritual is placed and charge is at max
        boolean ritualActive = false;
        if (holdingDagger) {
            ItemStack stack = mc.player.getMainHandItem().getItem() instanceof GhostfireDaggerItem
                ? mc.player.getMainHandItem() : mc.player.getOffhandItem();
            ritualActive = GhostfireDaggerItem.getRitualPlaced(stack)
                        && GhostfireDaggerItem.getCharge(stack) >= GhostfireDaggerItem.MAX_CHARGE;
        }

        // Both cases need the dagger in hand: either a recent charge change or a ritual at full
        // charge.
        boolean shouldShow = (holdingDagger && visibleTicks > 0) || ritualActive;

        if (shouldShow) {
            // Alpha rises by a sixth per tick and falls by a twentieth, so a full fade-in takes 6
            // ticks and a full fade-out takes 20.
            displayAlpha = Math.min(1f, displayAlpha + 1f / FADE_IN_TICKS);
        } else {
            displayAlpha = Math.max(0f, displayAlpha - 1f / FADE_OUT_TICKS);
        }

        // The window keeps counting down while the dagger is not held, so switching back after
        // four seconds shows nothing new.
        if (visibleTicks > 0) visibleTicks--;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // Drawing stops only once the bar has fully faded, so during a fade-out it still draws
        // after the dagger is put away.
        if (displayAlpha <= 0f) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        GuiGraphics gfx = event.getGuiGraphics();
        int sw = mc.getWindow().getGuiScaledWidth();

        // Centred horizontally, so on a 320-wide scaled screen barX is 80.
        int barX = (sw - BAR_WIDTH) / 2;
        int barY = BAR_Y;

        // An alpha of 0.5 gives 127. Every colour below uses this value, so the whole bar fades
        // together, with the outline at 60% of it.
        int alpha = (int) (displayAlpha * 255);

        // Outline border
        gfx.fill(barX - 1, barY - 1,
            barX + BAR_WIDTH + 1, barY + BAR_HEIGHT + 1,
            argb(0, 0, 0, (int)(alpha * 0.6f)));

        // Background (dark purple)
        gfx.fill(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT,
            argb(30, 10, 40, alpha));

        // Fill
        int fillW = Math.round((currentCharge / 100f) * BAR_WIDTH);
        // fillW treats the charge as a percentage: 50 gives round(0.5 × 160) = 80 pixels, and zero
        // charge draws no fill.
        if (fillW > 0) {
            // Main fill
            gfx.fill(barX, barY, barX + fillW, barY + BAR_HEIGHT,
                argb(100, 30, 160, alpha));

            // Bright top highlight
            gfx.fill(barX, barY, barX + fillW, barY + 1,
                argb(180, 80, 255, alpha));

            // Bright spark at fill edge
            if (fillW >= 2) {
                // At one pixel wide the spark would cover the whole fill, so it needs at least
                // two.
                gfx.fill(barX + fillW - 1, barY,
                    barX + fillW, barY + BAR_HEIGHT,
                    argb(200, 100, 255, alpha));
            }
        }

        // Label below bar
        String label = currentCharge >= GhostfireDaggerItem.MAX_CHARGE
            ? "SPAWN READY"
            : "Ghostfire  " + currentCharge + "%";

        int textColor = currentCharge >= GhostfireDaggerItem.MAX_CHARGE
            ? argb(220, 160, 255, alpha)
            : argb(170, 100, 230, alpha);

        // The text sits 3 pixels under the bar, at y = 10 + 6 + 3 = 19.
        gfx.drawCenteredString(mc.font, label, sw / 2, barY + BAR_HEIGHT + 3, textColor);
    }

    private static int argb(int r, int g, int b, int a) {
        // Packs four 0–255 channels into one ARGB int, with alpha in the top byte.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
