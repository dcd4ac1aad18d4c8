/*
 * Loads the mod once into a temporary game directory, with System.err captured. It reads the three
 * config getters just before and just after loading, so the tests can check the values with no
 * config, the generated TOML, the loader's log line and the values read back from the file. The
 * first test also checks that both event handlers run after loading. The second rewrites the
 * config file between checks and watches the armor handler and the prompt replacement follow each
 * setting. All state is static and filled by the @BeforeAll method, so both tests share one loaded
 * mod and one config file.
 */
package dev.mirivex.owdruidtweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirivex.owdruidtweaks.client.WildshapeRadialScreen;
import dev.mirivex.owdruidtweaks.config.DruidTweaksConfig;
import dev.muon.otherworldorigins.client.screen.OtherworldOriginScreen;
import example.DruidTweaksExample;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The loader starts the mod, and the config file steers what it does. */
class LoadingTest {
    @TempDir
    static Path gameDir;
    static List<Object> beforeLoad;
    static List<Object> afterLoad;
    static String log;
    static String toml;

    @BeforeAll
    static void load() throws Exception {
        // Read before start, so this shows what the getters give with no config loaded: false,
        // false, 6.
        beforeLoad = List.of(DruidTweaksConfig.keepArmorWhileShapeshifted(), DruidTweaksConfig.useRadialFormMenu(), DruidTweaksConfig.formsPerPage());
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The loader's log line goes to System.err, so it is sent to a buffer that flushes on each
        // write and can be searched; the finally block puts the real stream back even if start
        // throws.
        System.setErr(new PrintStream(out, true));
        try {
            DruidTweaksExample.start(gameDir);
        } finally {
            System.setErr(err);
        }
        log = out.toString();
        // start creates this file, holding the defaults and their comments.
        toml = Files.readString(gameDir.resolve("config/owdruidtweaks-common.toml"));
        // The same three getters read again after start now give true, true, 6.
        afterLoad = List.of(DruidTweaksConfig.keepArmorWhileShapeshifted(), DruidTweaksConfig.useRadialFormMenu(), DruidTweaksConfig.formsPerPage());
    }

    @Test
    void loaderRegistersConfigAndSubscribers() {
        assertEquals(List.of(false, false, 6), beforeLoad);
        assertTrue(log.contains("[owdruidtweaks] Tweaks de Druida carregados."), log);
        assertTrue(toml.contains("keepHumanEquipmentInNbt = true") && toml.contains("useRadialFormMenu = true") && toml.contains("formsPerPage = 6"), toml);
        assertTrue(toml.contains("#Quantas formas aparecem por pagina do radial."), toml);
        assertEquals(List.of(true, true, 6), afterLoad);

        // Both handlers are in place. A wolf-shaped druid ends its tick with the head-slot check
        // true, which the message reads as the armor handler answering living ticks. The dynamic
        // wildshape prompt comes back as the radial.
        ServerPlayer player = wildshapedDruid();
        assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_(), "the armor handler answers living ticks");
        assertInstanceOf(WildshapeRadialScreen.class, openPrompt(), "the radial handler answers screen openings");
    }

    @Test
    void configFileSteersTheJobs() throws Exception {
        // With both switches off, the head-slot check turns false (the message says no armor was
        // stored) and the stock prompt stays.
        writeConfig(false, false, 2);
        assertFalse(wildshapedDruid().m_6844_(EquipmentSlot.HEAD).m_41619_(), "no armor stored");
        assertInstanceOf(OtherworldOriginScreen.class, openPrompt());

        // Two forms per page spread the seven wildshape forms over four pages: 7 / 2 rounds up to
        // 4, hence "Page 1/4".
        writeConfig(true, true, 2);
        GuiGraphics graphics = new GuiGraphics();
        openPrompt().m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.contains("text Page 1/4"), graphics.drawn.toString());

        // 13 is not taken: the getter answers 6.
        writeConfig(true, true, 13);
        assertEquals(6, DruidTweaksConfig.formsPerPage());
        // A quoted string where a boolean belongs puts all three values back to true, true, 6,
        // including the two keys this file leaves out. Because those match what start produced,
        // the other test sees the loaded behaviour whichever test runs first.
        Files.writeString(gameDir.resolve("config/owdruidtweaks-common.toml"), "[wildshape]\nkeepHumanEquipmentInNbt = \"no\"\n");
        assertEquals(List.of(true, true, 6), List.of(DruidTweaksConfig.keepArmorWhileShapeshifted(), DruidTweaksConfig.useRadialFormMenu(), DruidTweaksConfig.formsPerPage()));
    }

    private static void writeConfig(boolean keepArmor, boolean radial, int formsPerPage) throws Exception {
        // Overwrites the whole file with one [wildshape] table. The checks right after each write
        // show that the getters pick up the change without a restart.
        Files.writeString(gameDir.resolve("config/owdruidtweaks-common.toml"), "[wildshape]\nkeepHumanEquipmentInNbt = " + keepArmor
                + "\nuseRadialFormMenu = " + radial + "\nformsPerPage = " + formsPerPage + "\n");
    }

    /**
     * A fresh druid, turned into a wolf and given one server tick, so that the armor handler has a
     * living tick to act on.
     */
    private static ServerPlayer wildshapedDruid() {
        ServerPlayer player = DruidTweaksExample.serverDruid();
        DruidTweaksExample.shapeshift(player, "wolf");
        DruidTweaksExample.tick(player, 1);
        return player;
    }

    /**
     * Joins a client first, then returns the screen the client holds after the open. That is the
     * radial whenever the replacement happened.
     */
    private static Screen openPrompt() {
        DruidTweaksExample.joinClient();
        // true is the dynamic-prompt flag; the wildshape layer alone with that flag is the case
        // that gets replaced.
        Minecraft.m_91087_().m_91152_(new OtherworldOriginScreen(List.of(DruidTweaksExample.wildshapeLayer), true));
        return Minecraft.m_91087_().f_91080_;
    }
}
