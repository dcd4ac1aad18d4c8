// Stand-in for Otherworld Origins' shapeshift power: the entity type a form turns its holder into.
package dev.muon.otherworldorigins.power;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ShapeshiftPower extends PowerFactory<ShapeshiftPower.Configuration> {
    public record Configuration(ResourceLocation entityType, boolean preventEquipment) {}

    /** The configuration of the shapeshift power that the entity's origins grant, or null. */
    @Nullable
    public static Configuration getActiveShapeshiftConfig(Entity entity) {
        return IPowerContainer.getPowers(entity, ModPowers.SHAPESHIFT.get()).stream()
                .map(power -> power.m_203334_().getConfiguration()).findFirst().orElse(null);
    }
}
