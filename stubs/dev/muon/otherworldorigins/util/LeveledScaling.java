// Stand-in for Otherworld Origins' leveled scaling: each player's level per aptitude (empty: the character level), set by the host.
package dev.muon.otherworldorigins.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class LeveledScaling {
    private static final Map<Player, Map<Optional<ResourceLocation>, Integer>> LEVELS = new WeakHashMap<>();

    public static int levelForScaling(Player player, Optional<ResourceLocation> aptitude) {
        return LEVELS.getOrDefault(player, Map.of()).getOrDefault(aptitude, 1);
    }

    public static void setLevel(Player player, Optional<ResourceLocation> aptitude, int level) {
        LEVELS.computeIfAbsent(player, p -> new HashMap<>()).put(aptitude, level);
    }
}
