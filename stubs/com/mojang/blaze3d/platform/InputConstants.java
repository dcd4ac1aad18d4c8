// Stand-in for Minecraft's InputConstants: keys by type and code, and the set of keys the host holds down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static boolean m_84830_(long window, int key) { return HELD_KEYS.contains(key); }

    public record Key(Type type, int value) {
        public Type m_84868_() { return type; }

        public int m_84873_() { return value; }

        /** The key as the game labels it, e.g. {@code V}. */
        public String displayName() { return Character.toString(value); }

        @Override
        public String toString() { return "key.keyboard." + displayName().toLowerCase(); }
    }
}
