// Stand-in for Minecraft. A click reaches only registered mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int clickCount;

    /**
     * Ignores name and category; Minecraft keeps both, this stub keeps neither.
     */
    public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }

    public static void click(int keyCode) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.keyCode == keyCode) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
