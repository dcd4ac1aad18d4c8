/*
 * Loads the mod once. Before each test it resets the config to six forms per page, clears the
 * screen, joins a fresh client and empties the recorded packets, sounds and held keys, so each
 * test sees only what it caused. Tests go through open(), which hands an OtherworldOriginScreen to
 * the client and returns whatever screen the client then holds, and frame(), which renders one
 * frame of that screen into a recording GuiGraphics and returns its lines such as "text Wolf" or
 * "entity minecraft:wolf scale 40". frame acts on the current screen, so a screen must be open
 * first.
 */
package dev.mirivex.owdruidtweaks.client;

import static example.DruidTweaksExample.classLayer;
import static example.DruidTweaksExample.form;
import static example.DruidTweaksExample.wildshapeLayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import dev.muon.otherworldorigins.OtherworldOrigins;
import dev.muon.otherworldorigins.client.screen.OtherworldOriginScreen;
import dev.muon.otherworldorigins.network.CheckLeveledLayersMessage;
import dev.muon.otherworldorigins.power.LeveledResourcePower;
import dev.muon.otherworldorigins.power.ModPowers;
import example.DruidTweaksExample;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import io.github.edwinmindcraft.origins.common.OriginsCommon;
import io.github.edwinmindcraft.origins.common.network.C2SChooseOrigin;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The radial in place of the wildshape prompt, what it draws, and its input. */
class WildshapeRadialTest {
    /**
     * One shared client for every test; join() resets it before each one.
     */
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ResourceLocation WILDSHAPE = new ResourceLocation("otherworldorigins:wildshape");

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        DruidTweaksExample.start(gameDir);
    }

    @BeforeEach
    void join() throws Exception {
        // Rewritten every time because the scrolling test changes it to 2, and the file is shared
        // by all tests.
        Files.writeString(gameDir.resolve("config/owdruidtweaks-common.toml"), "[wildshape]\nformsPerPage = 6\n");
        // The screen from the previous test is dropped before joining.
        MC.m_91152_(null);
        DruidTweaksExample.joinClient();
        // These lists keep growing across tests unless they are cleared here.
        OriginsCommon.CHANNEL.sent.clear();
        OtherworldOrigins.CHANNEL.sent.clear();
        MC.m_91106_().played.clear();
        InputConstants.HELD_KEYS.clear();
    }

    @Test
    void onlyADynamicWildshapePromptWithAChoosableFormBecomesTheRadial() {
        // The only case that swaps in the radial: the wildshape layer alone, in a dynamic prompt.
        assertInstanceOf(WildshapeRadialScreen.class, open(List.of(wildshapeLayer), true));
        // An origin built with false in the flag position. A layer holding only it keeps the stock
        // screen, the case the test name calls having no choosable form.
        Origin hidden = new Origin(Component.m_237113_("Hidden"), Component.m_237119_(), ItemStack.f_41583_, 0, false, List.of());
        // Takes m_205785_ of the wildshape layer's reference but holds only the hidden origin, so
        // only its forms differ from the real layer.
        Holder<OriginLayer> hiddenOnly = new Holder.Reference<>(((Holder.Reference<OriginLayer>) wildshapeLayer).m_205785_(),
                new OriginLayer(List.of(Holder.direct(hidden))));
        // These layer lists stay the stock screen: wildshape alongside another layer, the class
        // layer alone, and the hidden-only layer.
        for (List<Holder<OriginLayer>> layers : List.of(List.of(wildshapeLayer, classLayer), List.of(classLayer), List.of(hiddenOnly))) {
            assertInstanceOf(OtherworldOriginScreen.class, open(layers, true), layers.toString());
        }
        assertInstanceOf(OtherworldOriginScreen.class, open(List.of(wildshapeLayer), false));
    }

    @Test
    void aFrameDrawsTheWheelLabelsAndTheHoveredFormsReadout() {
        open(List.of(wildshapeLayer), true);
        // At (320, 86) the readout shows the wolf. The six models of page 1 come first, then the
        // wheel texts; "Page 1/2" follows from seven forms at six per page. Then comes the
        // readout, whose stats line carries "· Wisdom 2".
        assertEquals(List.of("entity minecraft:wolf scale 40", "entity minecraft:polar_bear scale 18", "entity minecraft:spider scale 18",
                "entity minecraft:fox scale 37", "entity minecraft:horse scale 16", "entity otherworldorigins:anaconda scale 6",
                "text Wolf", "text Charges: 4/4", "text Page 1/2", "text Press V to leave", "text Scroll to turn the page",
                "text Wolf", "text ", "text A swift pack hunter.", "text Level 3 · Wisdom 2:", "text • 4.5 Attack Damage", "text • +4 Hearts",
                "text • +22% Speed", "text ", "text Howls at the moon."), frame(320, 86));
    }

    @Test
    void theReadoutTitleChargesAndPanelFollowTheirRules() {
        open(List.of(wildshapeLayer), true);
        assertEquals(List.of("text Bear", "text ", "text Level 3:", "text • +7 Hearts", "text ", "text A heavy brawler."),
                frame(414, 180).subList(11, 17), "no stat block: the readout leads; a bonus under 0.05 is left out");
        assertTrue(frame(320, 180).contains("text Wildshape"), "the title when no form is hovered");

        // A fresh player named Monk, whose class origin's only power is ki_points.
        MC.f_91074_ = new LocalPlayer(MC.f_91073_, new GameProfile(UUID.randomUUID(), "Monk"));
        // A leveled resource starting at 3 and growing by 1 per level. It is not the wildshape
        // charges power, so no "Charges" line is drawn.
        ConfiguredPower<?, ?> ki = new ConfiguredPower<>(new ResourceLocation("otherworldorigins:ki_points"), ModPowers.LEVELED_RESOURCE.get(),
                new LeveledResourcePower.Configuration(3, 1, Optional.empty()), Map.of());
        IOriginContainer.get(MC.f_91074_).orElseThrow().setOrigin(classLayer, Holder.direct(new Origin(Component.m_237113_("Monk"),
                Component.m_237119_(), ItemStack.f_41583_, 0, true, List.of(Holder.direct(ki)))));
        assertFalse(frame(320, 86).stream().anyMatch(line -> line.startsWith("text Charges")), "no wildshape charges power, no charges");
        MC.f_91074_ = null;
        // With no player the readout falls back to the plain text, where the wolf's attack shows 4
        // rather than the 4.5 drawn for the joined druid.
        List<String> plain = frame(320, 86);
        assertTrue(plain.containsAll(List.of("text This body has:", "text • 4 Attack Damage")), "without a player, the plain description");

        DruidTweaksExample.joinClient();
        // joinClient restores a player. With the gui-scaled width set to 300, the radial is
        // reopened so it lays out for the narrow window.
        MC.m_91268_().guiScaledWidth = 300;
        open(List.of(wildshapeLayer), true);
        // At this width the readout is drawn as tooltip lines; its title shows that the point
        // still lands on the wolf.
        assertTrue(frame(150, 86).containsAll(List.of("tooltip Wolf", "tooltip Level 3 · Wisdom 2:")), "a narrow window gets a tooltip");
    }

    @Test
    void formModelsAreCachedAndIdleTickedWhileOpen() {
        // entityFor keeps one model per entity id while the radial is open.
        open(List.of(wildshapeLayer), true);
        ResourceLocation wolf = new ResourceLocation("wolf");
        LivingEntity model = WildshapeFormPreview.entityFor(wolf);
        MC.f_91074_.m_6034_(4, 5, 6);
        MC.tick();
        assertSame(model, WildshapeFormPreview.entityFor(wolf));
        // After m_6034_(4, 5, 6) on the player and one client tick, the cached model reports 1 and
        // 4.0, 5.0, 6.0: the tick reached it and placed it at the player.
        assertEquals(List.of(1, 4.0, 5.0, 6.0), List.of(model.f_19797_, model.m_20185_(), model.m_20186_(), model.m_20189_()));
        MC.m_91152_(null);
        // Closing the screen drops the cache, so the next call builds a new model.
        assertNotSame(model, WildshapeFormPreview.entityFor(wolf));
    }

    @Test
    void clickingTheHoveredFormChoosesIt() {
        open(List.of(wildshapeLayer), true);
        // A frame at the click point comes before the click; the test then expects the wolf to be
        // chosen.
        frame(320, 86);
        MC.f_91080_.m_6375_(320, 86, 0);
        assertNull(MC.f_91080_);
        // Choosing closes the screen and sends the wolf as the choice for the wildshape layer. The
        // other channel gets one CheckLeveledLayersMessage, two sounds play in this order, and the
        // wolf becomes the client's wildshape origin.
        assertEquals(List.of(new C2SChooseOrigin(WILDSHAPE, new ResourceLocation("otherworldorigins:wildshape/wolf"))), OriginsCommon.CHANNEL.sent);
        assertEquals(List.of(new CheckLeveledLayersMessage()), OtherworldOrigins.CHANNEL.sent);
        assertEquals(List.of(new SimpleSoundInstance(SoundEvents.f_12565_, 1.0F), new SimpleSoundInstance(SoundEvents.f_11887_, 1.0F)), MC.m_91106_().played);
        assertSame(form("wolf"), IOriginContainer.get(MC.f_91074_).orElseThrow().getOrigins().get(wildshapeLayer));
    }

    @Test
    void scrollingTurnsThePageBothWaysAndAClickOutsideDoesNothing() throws Exception {
        // Two forms per page make four pages for the seven forms, and the last page holds only the
        // cancel form.
        Files.writeString(gameDir.resolve("config/owdruidtweaks-common.toml"), "[wildshape]\nformsPerPage = 2\n");
        Screen radial = open(List.of(wildshapeLayer), true);
        // A scroll of +1 from page 1 wraps back to page 4. From there -1 wraps forward to page 1,
        // and another -1 moves to page 2.
        radial.m_6050_(0, 0, 1);
        List<String> last = frame(320, 180);
        assertTrue(last.containsAll(List.of("item 1 cancel_spawn_egg", "text Page 4/4")), last.toString());
        radial.m_6050_(0, 0, -1);
        assertTrue(frame(320, 180).contains("text Page 1/4"));
        radial.m_6050_(0, 0, -1);
        assertTrue(frame(320, 180).contains("text Page 2/4"));
        // Each of the three page turns played the same sound at pitch 1.2.
        assertEquals(3, MC.m_91106_().played.stream().filter(sound -> sound.equals(new SimpleSoundInstance(SoundEvents.f_12490_.m_203334_(), 1.2F))).count());

        // (320, 180) is the point where no form is hovered (the title reads "Wildshape"), so
        // clicking there keeps the radial open and sends nothing.
        radial.m_6375_(320, 180, 0);
        assertSame(radial, MC.f_91080_);
        assertEquals(List.of(), OriginsCommon.CHANNEL.sent);
    }

    @Test
    void escapeAndTheWildshapeKeyCloseWithTheCancelForm() {
        C2SChooseOrigin cancel = new C2SChooseOrigin(WILDSHAPE, new ResourceLocation("otherworldorigins:wildshape/cancel"));
        // Key code 256 closes the radial and sends the cancel form.
        open(List.of(wildshapeLayer), true).m_7933_(256, 0, 0);
        assertNull(MC.f_91080_);
        assertEquals(List.of(cancel), OriginsCommon.CHANNEL.sent);

        // 86 is the default code of the stub's third cantrip key. Held down as the radial opens,
        // that press is ignored.
        InputConstants.HELD_KEYS.add(86);
        Screen radial = open(List.of(wildshapeLayer), true);
        radial.m_7933_(86, 0, 0);
        assertSame(radial, MC.f_91080_, "the key still held from opening does not close it");
        InputConstants.HELD_KEYS.clear();
        // Once the key is released and a client tick has run, pressing 86 closes the radial and
        // sends a second cancel.
        MC.tick();
        radial.m_7933_(86, 0, 0);
        assertNull(MC.f_91080_);
        assertEquals(List.of(cancel, cancel), OriginsCommon.CHANNEL.sent);

        // A radial built directly with only the wolf has no cancel form, so ESC closes it without
        // sending anything.
        MC.m_91152_(new WildshapeRadialScreen(wildshapeLayer, List.of(form("wolf"))));
        MC.f_91080_.m_7933_(256, 0, 0);
        assertNull(MC.f_91080_);
        assertEquals(List.of(cancel, cancel), OriginsCommon.CHANNEL.sent, "no cancel form offered: it just closes");
    }

    private static Screen open(List<Holder<OriginLayer>> layers, boolean dynamicPrompt) {
        MC.m_91152_(new OtherworldOriginScreen(layers, dynamicPrompt));
        return MC.f_91080_;
    }

    private static List<String> frame(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        MC.f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        return graphics.drawn;
    }
}
