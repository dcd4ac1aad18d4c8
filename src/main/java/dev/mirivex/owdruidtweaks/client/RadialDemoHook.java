/*
 * Runs a scripted client-side demo of the wildshape radial when the owdt.radialDemo system
 * property is true. A client-tick handler counts ticks, opens a WildshapeRadialScreen once both
 * checked client fields are set, then feeds it mouse-wheel scrolls, an escape key and the
 * wildshape key, logging the screen after each. Progress lives in static fields whose flags only
 * go from false to true, so each step runs once per game run. WildshapeRadial supplies the layer
 * and options, WildshapeCharges the logged charges and WildshapeFormPreview each form's model.
 */
package dev.mirivex.owdruidtweaks.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.muon.otherworldorigins.client.ModKeybinds;
import dev.mirivex.owdruidtweaks.OtherworldDruidTweaks;

import io.github.edwinmindcraft.origins.api.OriginsAPI;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Diagnostic hook for the wildshape radial.
 *
 * <p>Opens the wildshape radial a few seconds after joining a world and drives it through scripted
 * inputs, logging the screen state after each one:</p>
 *
 * <ol>
 *   <li><b>scrolls:</b> a few mouse-wheel scrolls.</li>
 *   <li><b>esc:</b> a synthetic ESC.</li>
 *   <li><b>key:</b> the wildshape key (the radial is reopened first if it was closed).</li>
 * </ol>
 *
 * <p>Gated behind {@code -Dowdt.radialDemo=true}. The synthetic
 * {@link net.minecraft.client.gui.screens.Screen#m_7933_ keyPressed} calls go straight to the open radial
 * screen.</p>
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = OtherworldDruidTweaks.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RadialDemoHook {

    /**
     * Read once at class load, so the property must be set at JVM start.
     */
    private static final boolean ENABLED = Boolean.getBoolean("owdt.radialDemo");

    /**
     * Shared counter: it counts up to the opening delay, then keeps counting to pace the later
     * steps.
     */
    private static int ticks = 0;
    private static boolean opened = false;
    private static int scrolls = 0;
    private static boolean escaped = false;
    private static boolean keyClosed = false;
    /**
     * Ticks spent without the radial open after the escape step, used to delay reopening it.
     */
    private static int reopenTicks = 0;

    private RadialDemoHook() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase means the script advances once per client tick, not twice.
        if (!ENABLED || event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (!opened) {
            // With the usual 20 client ticks per second, 100 ticks is about five seconds after
            // both fields are first set.
            if (++ticks < 100) return;
            // Set before the layer and options checks, so if either is missing the demo stays idle
            // instead of retrying.
            opened = true;
            Holder<OriginLayer> layer = WildshapeRadial.layer();
            if (layer == null) { OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] layer de wildshape nao encontrada"); return; }
            WildshapeCharges.Charges charges = WildshapeCharges.of(mc.f_91074_);
            OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] cargas: {}", charges);
            List<Holder<Origin>> options = WildshapeRadial.options(layer);
            if (options.isEmpty()) {
                // Fallback: every registry origin in the companion namespace whose path starts
                // with "wildshape/", so the screen can be shown even without released forms.
                options = OriginsAPI.getOriginsRegistry(null).m_203611_()
                        .filter(h -> h.m_205785_().m_135782_().m_135827_().equals(OtherworldDruidTweaks.OTHERWORLD_ORIGINS_ID)
                                && h.m_205785_().m_135782_().m_135815_().startsWith("wildshape/"))
                        .map(h -> (Holder<Origin>) h).toList();
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] sem formas liberadas; usando {} do registro", options.size());
            }
            OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] abrindo radial com {} formas", options.size());
            if (options.isEmpty()) return;
            // Logs each form's entity type and whether a live model resolved for it, "NAO"
            // otherwise.
            for (Holder<Origin> option : options) {
                ResourceLocation entityTypeId = WildshapeRadial.entityTypeOf(option);
                LivingEntity living = WildshapeFormPreview.entityFor(entityTypeId);
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] forma {} -> tipo {} -> modelo {}",
                        WildshapeRadial.idOf(option), entityTypeId, living == null ? "NAO" : living.getClass().getSimpleName());
            }
            mc.m_91152_(new WildshapeRadialScreen(layer, options));
            OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] tela aberta: {}", mc.f_91080_);
            return;
        }

        if (mc.f_91080_ instanceof WildshapeRadialScreen radial) {
            // Steps run every 40 ticks; since ticks is 100 when the screen opens, the first scroll
            // comes at tick 120, 20 ticks later.
            if (++ticks % 40 != 0) return;
            if (scrolls < 4) {
                double cx = mc.m_91268_().m_85445_() / 2.0;
                double cy = mc.m_91268_().m_85446_() / 2.0;
                // Scrolls at the window centre with a negative delta; the log reads this as moving
                // to the next page.
                radial.m_6050_(cx, cy, -1.0);
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] scroll {} -> proxima pagina", ++scrolls);
            } else if (!escaped) {
                escaped = true;
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] simulando ESC para sair da roda");
                // 256 is the GLFW escape key code, sent straight to the open radial.
                radial.m_7933_(256, 0, 0);
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] tela apos ESC: {}", mc.f_91080_);
            } else if (!keyClosed) {
                keyClosed = true;
                InputConstants.Key key = ModKeybinds.CANTRIP_THREE_KEY.getKey();
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] simulando a tecla de wildshape ({})", key);
                // Sends the bound key's code directly to the screen, bypassing normal input
                // handling.
                radial.m_7933_(key.m_84873_(), 0, 0);
                OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] tela apos a tecla: {}", mc.f_91080_);
            }
        } else if (escaped && !keyClosed) {
            // The post-increment fires on the 42nd tick without the radial, then restarts the
            // count.
            if (reopenTicks++ > 40) {
                reopenTicks = 0;
                Holder<OriginLayer> layer = WildshapeRadial.layer();
                if (layer != null) {
                    // Reopening lets the pending key step run on the next multiple of 40 ticks.
                    mc.m_91152_(new WildshapeRadialScreen(layer, demoOptions(layer)));
                    OtherworldDruidTweaks.LOGGER.warn("[RADIAL-DEMO] reaberta para testar a tecla");
                }
            }
        }
    }

    /** Options for a demo screen: the released ones, or the whole wildshape set from the registry as a fallback. */
    private static List<Holder<Origin>> demoOptions(Holder<OriginLayer> layer) {
        List<Holder<Origin>> options = WildshapeRadial.options(layer);
        // Released options win; the registry scan runs only when the layer yields none.
        if (!options.isEmpty()) return options;
        return OriginsAPI.getOriginsRegistry(null).m_203611_()
                .filter(h -> h.m_205785_().m_135782_().m_135827_().equals(OtherworldDruidTweaks.OTHERWORLD_ORIGINS_ID)
                        && h.m_205785_().m_135782_().m_135815_().startsWith("wildshape/"))
                .map(h -> (Holder<Origin>) h).toList();
    }
}
