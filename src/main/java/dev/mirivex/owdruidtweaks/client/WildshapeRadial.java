package dev.mirivex.owdruidtweaks.client;

import dev.muon.otherworldorigins.power.ShapeshiftPower;
import dev.mirivex.owdruidtweaks.OtherworldDruidTweaks;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.origins.api.OriginsAPI;
import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Queries about the wildshape layer used by the radial form menu.
 */
public final class WildshapeRadial {
    private WildshapeRadial() {}

    /** {@code otherworld:wildshape} layer; {@code otherworld:wildshape/cancel} is the “no form” choice. */
    public static final ResourceLocation LAYER_ID = OtherworldDruidTweaks.otherworldId("wildshape");
    public static final ResourceLocation CANCEL_ORIGIN_ID = OtherworldDruidTweaks.otherworldId("wildshape/cancel");

    /** Sorts by origin order, then by name. */
    private static final Comparator<Holder<Origin>> ORDER =
            Comparator.<Holder<Origin>>comparingInt(holder -> holder.m_203334_().getOrder())
                    .thenComparing(holder -> holder.m_203334_().getName().getString());

    /** Registry holder for the wildshape layer, or {@code null} if it isn't present. */
    @Nullable
    public static Holder<OriginLayer> layer() {
        Registry<OriginLayer> registry = OriginsAPI.getLayersRegistry(null);
        OriginLayer layer = registry.m_7745_(LAYER_ID);
        if (layer == null) return null;
        return registry.m_7854_(layer).<Holder<OriginLayer>>flatMap(registry::m_203636_).orElse(null);
    }

    /** Selectable forms for the current player, in display order; empty without a player. */
    public static List<Holder<Origin>> options(Holder<OriginLayer> layer) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return List.of();
        return layer.m_203334_().origins(player).stream()
                .filter(Holder::m_203633_)
                .filter(holder -> holder.m_203334_().isChoosable())
                .sorted(ORDER)
                .toList();
    }

    /** Origin id, or {@code null} if the holder isn't a registered origin. */
    @Nullable
    public static ResourceLocation idOf(Holder<Origin> origin) {
        return origin.m_203543_().map(ResourceKey::m_135782_).orElse(null);
    }

    /**
     * The entity type this origin's shapeshift power grants, or {@code null} if it has no shapeshift
     * power.
     */
    @Nullable
    public static ResourceLocation entityTypeOf(Holder<Origin> origin) {
        for (ConfiguredPower<?, ?> power : powersOf(origin)) {
            if (power.getFactory() instanceof ShapeshiftPower
                    && power.getConfiguration() instanceof ShapeshiftPower.Configuration config) {
                return config.entityType();
            }
        }
        return null;
    }

    /** All configured powers granted by the origin, including nested/composite ones, in order. */
    public static List<ConfiguredPower<?, ?>> powersOf(Holder<Origin> origin) {
        List<ConfiguredPower<?, ?>> powers = new ArrayList<>();
        if (!origin.m_203633_()) return powers;
        for (Holder<ConfiguredPower<?, ?>> power : origin.m_203334_().getValidPowers().toList()) {
            collectPowers(power, powers);
        }
        return powers;
    }

    private static void collectPowers(Holder<ConfiguredPower<?, ?>> holder, List<ConfiguredPower<?, ?>> into) {
        if (!holder.m_203633_()) return;
        ConfiguredPower<?, ?> power = holder.m_203334_();
        into.add(power);
        // Descend into nested powers.
        for (Holder<ConfiguredPower<?, ?>> sub : power.getContainedPowers().values()) {
            collectPowers(sub, into);
        }
    }
}
