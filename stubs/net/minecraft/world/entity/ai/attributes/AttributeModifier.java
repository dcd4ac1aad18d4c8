// Stand-in for Minecraft's attribute modifier: an amount and how it applies.
package net.minecraft.world.entity.ai.attributes;

/**
 * Has no UUID, which the game's modifiers carry.
 */
public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public Operation m_22217_() { return operation; }

    public double m_22218_() { return amount; }
}
