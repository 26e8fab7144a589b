// Stand-in for Minecraft. It keeps what was drawn: each fill and each text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }

    /**
     * Drops position and color; Minecraft draws the text with both.
     */
    public void drawString(Font font, String text, int x, int y, int color) { texts.add(text); }

    public void drawCenteredString(Font font, String text, int x, int y, int color) { texts.add(text); }
}
