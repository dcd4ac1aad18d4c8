// Stand-in for Minecraft's CompoundTag: named values over a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128425_(String key, int tagType) {
        Object value = values.get(key);
        // Only type 10 is really checked; any other type id matches any stored value, unlike the
        // game.
        return tagType == 10 ? value instanceof CompoundTag : value != null;
    }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public Tag m_128365_(String key, Tag tag) { return values.put(key, tag) instanceof Tag old ? old : null; }

    public boolean m_128456_() { return values.isEmpty(); }

    public void m_128473_(String key) { values.remove(key); }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String text ? text : ""; }

    public void putInt(String key, int value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Integer number ? number : 0; }

    @Override
    public String toString() { return values.toString(); }
}
