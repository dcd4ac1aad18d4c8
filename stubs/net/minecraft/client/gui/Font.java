// Stand-in for Minecraft's Font: a fixed glyph width, wrapping text by whole words.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH_WIDTH = 6;

    public int width(String text) { return text.length() * GLYPH_WIDTH; }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        // Breaks only at spaces, keeping newlines inside words; the game's font also breaks at
        // newlines.
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && width(line + " " + word) > maxWidth) {
                String done = line;
                lines.add(() -> done);
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        if (!line.isEmpty()) {
            String done = line;
            lines.add(() -> done);
        }
        return lines;
    }
}
