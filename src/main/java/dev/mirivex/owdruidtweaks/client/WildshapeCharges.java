package dev.mirivex.owdruidtweaks.client;

import dev.muon.otherworldorigins.power.LeveledResourcePower;
import dev.muon.otherworldorigins.power.ModPowers;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Reads the current and maximum wildshape charges (uses) the player has.
 *
 * <p>Charges are stored as {@code LeveledResourcePower}s whose id ends with {@code _wildshape_charges}.
 * The first such power the player has is used rather than a fixed id.</p>
 */
@OnlyIn(Dist.CLIENT)
public final class WildshapeCharges {

    /** The shared id suffix of the wildshape charges powers. */
    private static final String CHARGES_SUFFIX = "_wildshape_charges";

    /** The current charges and the maximum. */
    public record Charges(int current, int max) {
    }

    private WildshapeCharges() {
    }

    /**
     * The player's wildshape charges, or {@code null} if they don't have any.
     */
    @Nullable
    public static Charges of(@Nullable Player player) {
        if (player == null) return null;
        LeveledResourcePower factory = ModPowers.LEVELED_RESOURCE.get();
        List<Holder<ConfiguredPower<LeveledResourcePower.Configuration, LeveledResourcePower>>> powers =
                IPowerContainer.getPowers(player, factory);
        for (Holder<ConfiguredPower<LeveledResourcePower.Configuration, LeveledResourcePower>> holder : powers) {
            if (!holder.m_203633_()) continue;
            ConfiguredPower<LeveledResourcePower.Configuration, LeveledResourcePower> power = holder.m_203334_();
            ResourceLocation id = power.getRegistryName();
            if (id == null || !id.m_135815_().endsWith(CHARGES_SUFFIX)) continue;
            OptionalInt value = power.getValue(player);
            if (value.isEmpty()) continue;
            return new Charges(value.getAsInt(), factory.getMaximum(power, player));
        }
        return null;
    }
}
