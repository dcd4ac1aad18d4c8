// Stand-in for Minecraft's level: its game rules and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();

    public GameRules m_46469_() { return gameRules; }
}
