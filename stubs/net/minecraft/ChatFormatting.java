// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY('8'), DARK_PURPLE('5'), GRAY('7'), WHITE('f');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
