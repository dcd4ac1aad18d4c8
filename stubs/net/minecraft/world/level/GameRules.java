// Stand-in for Minecraft's game rules: boolean rules by key, set by the host.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public record Key(String id) {}

    public static final Key f_46133_ = new Key("keepInventory");

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) { return values.getOrDefault(key, false); }

    public void set(Key key, boolean value) { values.put(key, value); }
}
