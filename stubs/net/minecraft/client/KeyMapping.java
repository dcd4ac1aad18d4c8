// Stand-in for Minecraft's KeyMapping: a named binding to one key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import java.util.Map;

/**
 * The category argument is ignored here; the game keeps it for the controls screen.
 */
public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();

    private final String name;
    private final InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
        ALL.put(name, this);
    }

    public InputConstants.Key getKey() { return key; }

    public boolean m_90832_(int keysym, int scancode) {
        return key.m_84868_() == InputConstants.Type.KEYSYM ? keysym == key.m_84873_() : scancode == key.m_84873_();
    }

    public String m_90860_() { return name; }
}
