/*
 * Keeps one saved ItemStack per equipment slot in a tag nested inside the player's persistent
 * data, under PlayerPersisted, owdruidtweaks and StoredArmor. Readers pass create=false and get
 * null for any missing level, so they never add tags. Only put passes create=true and builds the
 * path. take reads an entry and then removes it.
 */
package dev.mirivex.owdruidtweaks.wildshape;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Persists the armor a player was wearing in their humanoid form so it can be removed
 * while wildshaped and handed back once they revert.
 *
 * <p>Each slot stores the full {@link ItemStack} NBT, keyed by the slot's name.
 *
 * <p>All data lives under {@code PlayerPersisted → owdruidtweaks → StoredArmor}.
 */
public final class StoredArmor {

    private static final String STORAGE_KEY = "StoredArmor";

    private StoredArmor() {
    }

    private static CompoundTag modData(ServerPlayer player, boolean create) {
        CompoundTag persisted = child(player.getPersistentData(), "PlayerPersisted", create);
        if (persisted == null) {
            return null;
        }
        return child(persisted, "owdruidtweaks", create);
    }

    private static CompoundTag storage(ServerPlayer player, boolean create) {
        CompoundTag modData = modData(player, create);
        if (modData == null) {
            return null;
        }
        return child(modData, STORAGE_KEY, create);
    }

    /**
     * Returns the tag under key when the m_128425_(key, 10) check passes. Otherwise it returns
     * null if create is false, or inserts a new empty tag so later writes stay attached to the
     * parent.
     */
    private static CompoundTag child(CompoundTag parent, String key, boolean create) {
        if (parent.m_128425_(key, 10)) {
            return parent.m_128469_(key);
        }
        if (!create) {
            return null;
        }
        CompoundTag created = new CompoundTag();
        parent.m_128365_(key, created);
        return created;
    }

    /**
     * With no storage tag yet, this is true, so a player who never stored armor counts as empty.
     */
    public static boolean isEmpty(ServerPlayer player) {
        CompoundTag storage = storage(player, false);
        return storage == null || storage.m_128456_();
    }

    public static boolean has(ServerPlayer player, EquipmentSlot slot) {
        CompoundTag storage = storage(player, false);
        return storage != null && storage.m_128425_(slot.m_20751_(), 10);
    }

    public static void put(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
        // A stack that m_41619_ flags is skipped, so an entry already saved for that slot stays.
        if (stack.m_41619_()) {
            return;
        }
        storage(player, true).m_128365_(slot.m_20751_(), stack.m_41739_(new CompoundTag()));
    }

    public static ItemStack take(ServerPlayer player, EquipmentSlot slot) {
        CompoundTag storage = storage(player, false);
        if (storage == null || !storage.m_128425_(slot.m_20751_(), 10)) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = ItemStack.m_41712_(storage.m_128469_(slot.m_20751_()));
        // The entry is removed after reading, so a second take for the same slot returns
        // ItemStack.f_41583_.
        storage.m_128473_(slot.m_20751_());
        return stack;
    }

    public static void clear(ServerPlayer player) {
        CompoundTag modData = modData(player, false);
        if (modData != null) {
            // Only the StoredArmor tag is removed; the owdruidtweaks tag and any other keys in it
            // remain.
            modData.m_128473_(STORAGE_KEY);
        }
    }
}
