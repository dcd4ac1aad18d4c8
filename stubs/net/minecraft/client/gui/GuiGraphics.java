// Stand-in for Minecraft's GuiGraphics: draws nothing, and keeps each text, item and entity drawn, in order.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public void m_280480_(ItemStack stack, int x, int y) { drawn.add("item " + stack); }

    public void m_280653_(Font font, Component text, int x, int y, int color) { drawn.add("text " + text.getString()); }

    public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
        drawn.add("text " + text.getString());
        return x + font.width(text.getString());
    }

    public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
        lines.forEach(line -> drawn.add("tooltip " + line.getString()));
    }

    /**
     * Fills and outlines have empty bodies here and leave nothing in drawn; the game draws both.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280637_(int x, int y, int width, int height, int color) {}
}
