// Stand-in for Minecraft's player: a game profile, an inventory with its armor slots, and the game's base attributes.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        Map.of(Attributes.f_22276_, 20.0, Attributes.f_22278_, 0.0, Attributes.f_22279_, 0.1,
                Attributes.f_22281_, 1.0, Attributes.f_22283_, 4.0, Attributes.f_22284_, 0.0)
                .forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
    }

    public GameProfile m_36316_() { return profile; }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return inventory.f_35975_.get(slot.m_20749_()); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.f_35975_.set(slot.m_20749_(), stack); }

    /**
     * Ignores randomly and drops at the feet, even an empty stack; the game throws from near eye
     * height and returns null for empty stacks.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().entities.add(item);
        return item;
    }
}
