package dev.mirivex.owdruidtweaks.wildshape;

import dev.muon.otherworldorigins.power.ShapeshiftPower;
import dev.mirivex.owdruidtweaks.OtherworldDruidTweaks;
import dev.mirivex.owdruidtweaks.config.DruidTweaksConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Removes a player's armor while they are in a wildshape that prevents equipment and
 * returns it once they revert.
 *
 * <p>While the active shapeshift prevents equipment, worn armor is moved into
 * {@link StoredArmor}. Once the player has been out of such a form for
 * {@link #RESTORE_DELAY_TICKS} consecutive ticks, the stored armor is put back on, or
 * into the inventory if the slot is already occupied.
 *
 * <p>On death without keepInventory, stored armor is returned to the inventory so it
 * drops with the rest of it.
 */
@Mod.EventBusSubscriber(modid = "owdruidtweaks", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WildshapeArmorHandler {

    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    };

    /**
     * Consecutive ticks the player must spend outside an equipment-preventing form before
     * the stored armor is returned.
     */
    private static final int RESTORE_DELAY_TICKS = 10;

    /** Consecutive ticks each player with stored armor has spent outside such a form. */
    private static final Map<UUID, Integer> HUMAN_TICKS = new ConcurrentHashMap<>();

    private WildshapeArmorHandler() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Only server players are handled; every other living entity is ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // The counter is dropped on every tick spent in a blocking form, so a restore always needs
        // an unbroken run of ticks outside one.
        if (blocksEquipment(player)) {
            HUMAN_TICKS.remove(player.m_20148_());
            // Feature disabled: nothing new is stashed; armor stored earlier is still restored.
            if (DruidTweaksConfig.keepArmorWhileShapeshifted()) {
                // This runs every tick in form, so armor put on mid-form is taken off again on the
                // next tick.
                stash(player);
            }
            return;
        }

        // Nothing stored, nothing to count towards a restore.
        if (StoredArmor.isEmpty(player)) {
            HUMAN_TICKS.remove(player.m_20148_());
            return;
        }

        // Count ticks out of wildshape; the counter resets whenever the player is back in one.
        int humanTicks = HUMAN_TICKS.merge(player.m_20148_(), 1, Integer::sum);
        // With a delay of 10, armor comes back on the 10th consecutive tick out of form; a single
        // tick back in one clears the count and starts it over.
        if (humanTicks >= RESTORE_DELAY_TICKS) {
            HUMAN_TICKS.remove(player.m_20148_());
            restore(player);
        }
    }

    /**
     * Returns stored armor to the inventory of a dying player so it is dropped with the
     * rest of the inventory.
     *
     * <p>Runs at lowest priority. With keepInventory on, the armor stays stored and is
     * restored later.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (StoredArmor.isEmpty(player)) {
            return;
        }
        // keepInventory: leave the stash in place.
        if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            return;
        }
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            giveBack(player, StoredArmor.take(player, slot));
        }
        StoredArmor.clear(player);
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only the tick count is dropped here; stored armor stays stored, and the count starts
        // from zero after the player logs back in.
        HUMAN_TICKS.remove(event.getEntity().m_20148_());
    }

    /**
     * Whether the player's active shapeshift configuration prevents equipment.
     */
    private static boolean blocksEquipment(ServerPlayer player) {
        ShapeshiftPower.Configuration config = ShapeshiftPower.getActiveShapeshiftConfig(player);
        // No active shapeshift config counts as not blocking, so armor can be restored.
        return config != null && config.preventEquipment();
    }

    /**
     * Moves worn armor into storage and empties the slots.
     *
     * <p>If a slot already has stored armor, the newly worn piece goes to the inventory
     * instead.
     */
    private static void stash(ServerPlayer player) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack worn = player.m_6844_(slot);
            // Empty slots are skipped so storage never records an empty stack.
            if (worn.m_41619_()) {
                continue;
            }

            // The slot is emptied before the storage check, so a duplicate piece never stays worn;
            // it goes to the inventory instead.
            player.m_8061_(slot, ItemStack.f_41583_);

            // Keep the first stored piece; anything else goes back to the inventory.
            if (StoredArmor.has(player, slot)) {
                giveBack(player, worn);
                continue;
            }

            StoredArmor.put(player, slot, worn);
            OtherworldDruidTweaks.LOGGER.debug("Guardando {} de {}", slot.m_20751_(), player.m_36316_().getName());
        }
    }

    /**
     * Hands a player's stored armor back and clears the storage.
     */
    private static void restore(ServerPlayer player) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stored = StoredArmor.take(player, slot);
            if (stored.m_41619_()) {
                continue;
            }

            // Equip into an empty slot; otherwise give it to the inventory.
            if (player.m_6844_(slot).m_41619_()) {
                equipDirectly(player, slot, stored);
            } else {
                giveBack(player, stored);
            }
        }
        StoredArmor.clear(player);
        OtherworldDruidTweaks.LOGGER.debug("Armadura devolvida para {}", player.m_36316_().getName());
    }

    private static void equipDirectly(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
        player.m_150109_().f_35975_.set(slot.m_20749_(), stack);
        player.m_150109_().m_6596_();
    }

    /**
     * Returns a stack to the player, dropping it if it does not fit.
     */
    private static void giveBack(ServerPlayer player, ItemStack stack) {
        // An empty stack from an unused slot is a no-op.
        if (stack.m_41619_()) {
            return;
        }
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }
}
