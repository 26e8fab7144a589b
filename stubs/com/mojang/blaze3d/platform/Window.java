// Stand-in for Minecraft. A window of 854 pixels at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Always 427 here; in Minecraft a resize or scale change alters it.
     */
    public int getGuiScaledWidth() { return 854 / 2; }
}
