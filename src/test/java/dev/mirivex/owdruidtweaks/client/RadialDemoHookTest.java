/*
 * Turns the radial demo on through the owdt.radialDemo system property, loads the mod, joins a
 * client and runs 600 client ticks with System.err captured. Each demo step must appear in the log
 * with the [RADIAL-DEMO] prefix: opening the radial with seven forms, moving to the next page on
 * scroll, closing on ESC, reopening, and closing on the key. Afterwards exactly two cancel choices
 * for the wildshape layer must have been sent, and no screen may be left open.
 */
package dev.mirivex.owdruidtweaks.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.DruidTweaksExample;
import io.github.edwinmindcraft.origins.common.OriginsCommon;
import io.github.edwinmindcraft.origins.common.network.C2SChooseOrigin;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With -Dowdt.radialDemo=true, client ticks drive the demo hook through all its steps. */
class RadialDemoHookTest {
    @Test
    void clientTicksRunTheDemo(@TempDir Path gameDir) throws Exception {
        // Set before start and before any tick, so the demo is on from the first client tick.
        System.setProperty("owdt.radialDemo", "true");
        DruidTweaksExample.start(gameDir);
        DruidTweaksExample.joinClient();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // 600 ticks is the span given for the demo to finish. The log is checked only after
            // the loop, so the timing of steps within it is not tested.
            for (int tick = 0; tick < 600; tick++) {
                Minecraft.m_91087_().tick();
            }
        } finally {
            System.setErr(err);
        }
        for (String step : List.of("abrindo radial com 7 formas", "tela aberta: dev.mirivex.owdruidtweaks.client.WildshapeRadialScreen",
                "scroll 4 -> proxima pagina", "tela apos ESC: null", "reaberta para testar a tecla", "tela apos a tecla: null")) {
            assertTrue(log.toString().contains("[RADIAL-DEMO] " + step), step + " in\n" + log);
        }
        C2SChooseOrigin cancel = new C2SChooseOrigin(new ResourceLocation("otherworldorigins:wildshape"), new ResourceLocation("otherworldorigins:wildshape/cancel"));
        // Each close sends one cancel choice, one after ESC and one after the key, so two in
        // total.
        assertEquals(List.of(cancel, cancel), OriginsCommon.CHANNEL.sent);
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
