/*
 * Loads the mod once. Each test makes a druid from DruidTweaksExample, shapeshifts it and ticks
 * it, then reads its armor, inventory and persistent NBT as strings. In wolf form, the helmet and
 * chestplate the druid starts with move into PlayerPersisted/owdruidtweaks/StoredArmor. After
 * reverting with the cancel form, they come back on the tenth tick out of form. Any tick back in
 * form and a logout both reset that count. The tests also cover a piece equipped while stored, a
 * config turned off, full slots and death.
 */
package dev.mirivex.owdruidtweaks.wildshape;

import static example.DruidTweaksExample.shapeshift;
import static example.DruidTweaksExample.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.DruidTweaksExample;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Armor stored while wildshaped, given back after reverting or on death. */
class WildshapeArmorTest {
    /**
     * Expected NBT while the helmet and chestplate are stored.
     */
    private static final String STORED = "{PlayerPersisted={owdruidtweaks={StoredArmor={head={id=minecraft:iron_helmet, Count=1}, chest={id=minecraft:iron_chestplate, Count=1}}}}}";

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        DruidTweaksExample.start(gameDir);
    }

    @Test
    void armorIsStoredInFormAndComesBackOnTheTenthTickOut() {
        ServerPlayer player = wolf();
        // The armor list prints feet first, so the chestplate is third and the helmet fourth once
        // restored.
        assertEquals("[0 air, 0 air, 0 air, 0 air]", armor(player));
        assertEquals(STORED, player.getPersistentData().toString());

        shapeshift(player, "cancel");
        // Nine ticks out of form change nothing; the tenth puts both pieces back and leaves the
        // mod's compound empty.
        tick(player, 9);
        assertEquals(STORED, player.getPersistentData().toString());
        tick(player, 1);
        assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 iron_helmet]", armor(player));
        assertEquals("{PlayerPersisted={owdruidtweaks={}}}", player.getPersistentData().toString());
    }

    @Test
    void formsAndTheRestoreCountFollowTheRules() {
        ServerPlayer spider = DruidTweaksExample.serverDruid();
        shapeshift(spider, "spider");
        tick(spider, 1);
        // The spider form keeps its armor on, which the message explains as the form allowing
        // equipment.
        assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 iron_helmet]", armor(spider), "a form that allows equipment leaves armor on");

        ServerPlayer player = wolf();
        // A golden helmet put on while the iron one is stored moves to the inventory on the next
        // tick, and the stored NBT stays the same.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ResourceLocation("golden_helmet"), 1));
        tick(player, 1);
        assertEquals("[1 golden_helmet]", inventory(player), "a second piece for a stored slot goes to the inventory");
        assertEquals(STORED, player.getPersistentData().toString());

        // Five ticks out, one tick back as a wolf, then nine out again: still stored, because the
        // tick in form set the count back to zero.
        shapeshift(player, "cancel");
        tick(player, 5);
        shapeshift(player, "wolf");
        tick(player, 1);
        shapeshift(player, "cancel");
        tick(player, 9);
        assertEquals(STORED, player.getPersistentData().toString(), "a tick back in form restarts the count");
        // After logout the count starts over. Nine more ticks (which would have been 18 without
        // the reset) leave the armor stored, and the tenth restores it.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        tick(player, 9);
        assertEquals(STORED, player.getPersistentData().toString(), "logging out forgets the count");
        tick(player, 1);
        assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 iron_helmet]", armor(player));
    }

    @Test
    void armorStoredBeforeTheConfigIsTurnedOffStillComesBack() throws Exception {
        ServerPlayer player = wolf();
        Path config = gameDir.resolve("config/owdruidtweaks-common.toml");
        // Turning the setting off while in form neither drops nor restores what is stored. After
        // reverting, the armor still comes back on the tenth tick. The finally block turns the
        // setting back on for the other tests sharing this file.
        Files.writeString(config, "[wildshape]\nkeepHumanEquipmentInNbt = false\n");
        try {
            tick(player, 10);
            assertEquals(STORED, player.getPersistentData().toString(), "still in form: the armor stays stored");
            shapeshift(player, "cancel");
            tick(player, 10);
            assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 iron_helmet]", armor(player));
        } finally {
            Files.writeString(config, "[wildshape]\nkeepHumanEquipmentInNbt = true\n");
        }
    }

    @Test
    void restoredPiecesGoToAFreeSlotElseTheInventoryElseTheGround() {
        ServerPlayer player = wolf();
        shapeshift(player, "cancel");
        // The golden helmet fills the head slot and 64-dirt stacks fill the inventory. The
        // chestplate still gets its free slot, while the iron helmet has nowhere to go and lands
        // on the ground as an item entity.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(new ResourceLocation("golden_helmet"), 1));
        Collections.fill(player.m_150109_().items, new ItemStack(new ResourceLocation("dirt"), 64));
        tick(player, 10);
        assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 golden_helmet]", armor(player));
        assertEquals(List.of("1 iron_helmet"), player.m_9236_().entities.stream().map(item -> ((ItemEntity) item).stack.toString()).toList());
    }

    @Test
    void deathGivesStoredArmorToTheInventoryUnlessKeepInventory() {
        ServerPlayer player = wolf();
        // On death the stored pieces go to the inventory, helmet first, and the store is left
        // empty.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        assertEquals("[1 iron_helmet, 1 iron_chestplate]", inventory(player));
        assertTrue(StoredArmor.isEmpty(player));

        ServerPlayer keeper = wolf();
        // With the rule f_46133_ set to true (the keep-inventory case of the test name), death
        // leaves the armor stored, and it returns after reverting as usual.
        keeper.m_9236_().m_46469_().set(GameRules.f_46133_, true);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(keeper));
        assertFalse(StoredArmor.isEmpty(keeper));
        shapeshift(keeper, "cancel");
        tick(keeper, 10);
        assertEquals("[0 air, 0 air, 1 iron_chestplate, 1 iron_helmet]", armor(keeper));
    }

    private static ServerPlayer wolf() {
        ServerPlayer player = DruidTweaksExample.serverDruid();
        shapeshift(player, "wolf");
        tick(player, 1);
        return player;
    }

    private static String armor(ServerPlayer player) {
        return player.m_150109_().f_35975_.toString();
    }

    private static String inventory(ServerPlayer player) {
        // Keeps only the stacks for which m_41619_ is false, so an empty inventory prints [].
        return player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList().toString();
    }
}
