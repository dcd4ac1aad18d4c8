// Stand-in for Minecraft's ChatFormatting: the formats the mod uses, and stripping § codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, WHITE, BOLD, UNDERLINE;

    public static String m_126649_(String text) {
        return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
