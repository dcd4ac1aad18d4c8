// Stand-in for Minecraft's InventoryScreen: rendering an entity adds it, by type id and scale, to the drawn list.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;

public class InventoryScreen {
    public static void m_280432_(GuiGraphics graphics, int x, int y, int scale, Quaternionf pose, Quaternionf camera, LivingEntity entity) {
        graphics.drawn.add("entity " + BuiltInRegistries.f_256780_.m_7854_(entity.type).orElseThrow().m_135782_() + " scale " + scale);
    }
}
