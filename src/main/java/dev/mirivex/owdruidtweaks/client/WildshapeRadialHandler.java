package dev.mirivex.owdruidtweaks.client;

import dev.muon.otherworldorigins.client.screen.OtherworldOriginScreen;
import dev.mirivex.owdruidtweaks.config.DruidTweaksConfig;
import dev.mirivex.owdruidtweaks.mixin.otherworldorigins.OtherworldOriginScreenAccessor;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces an opening {@link OtherworldOriginScreen} with {@link WildshapeRadialScreen} when the
 * radial form menu is enabled in the config and the screen is a dynamic prompt showing only the
 * wildshape layer with at least one selectable form.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "owdruidtweaks", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WildshapeRadialHandler {
    private WildshapeRadialHandler() {}

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (!DruidTweaksConfig.useRadialFormMenu()) return;
        if (!(event.getNewScreen() instanceof OtherworldOriginScreen screen)) return;
        OtherworldOriginScreenAccessor state = (OtherworldOriginScreenAccessor) screen;
        // Only dynamic prompts are replaced.
        if (!state.owdruidtweaks$dynamicPrompt()) return;

        // The prompt must show the wildshape layer alone.
        List<Holder<OriginLayer>> layers = state.owdruidtweaks$layers();
        if (layers.size() != 1) return;
        Holder<OriginLayer> layer = layers.get(0);
        boolean isWildshape = layer.m_203543_()
                .map(ResourceKey::m_135782_)
                .filter(WildshapeRadial.LAYER_ID::equals)
                .isPresent();
        if (!isWildshape) return;

        List<Holder<Origin>> options = WildshapeRadial.options(layer);
        if (options.isEmpty()) return;

        event.setNewScreen(new WildshapeRadialScreen(layer, options));
    }
}
