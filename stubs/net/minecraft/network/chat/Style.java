// Stand-in for Minecraft's Style: a colour.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public static final Style EMPTY = new Style(null);

    public Style m_178520_(int rgb) { return new Style(rgb); }
}
