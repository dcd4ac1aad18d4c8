// Stand-in for Minecraft's living entity: body and head rotations, and attributes.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /**
     * Empty here; the game advances the walk animation from the entity's movement.
     */
    public void m_267651_(boolean flying) {}
}
