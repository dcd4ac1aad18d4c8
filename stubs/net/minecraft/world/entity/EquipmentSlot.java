// Stand-in for Minecraft's equipment slots: the four armor slots, by name and armor index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET("feet", 0), LEGS("legs", 1), CHEST("chest", 2), HEAD("head", 3);

    private final String name;
    private final int index;

    EquipmentSlot(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String m_20751_() { return name; }

    public int m_20749_() { return index; }
}
