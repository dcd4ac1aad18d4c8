// Stand-in for Otherworld Origins' leveled attribute power: a modifier that grows with an aptitude's level.
package dev.muon.otherworldorigins.power;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class LeveledAttributePower extends PowerFactory<LeveledAttributePower.Configuration> {
    public record Configuration(Attribute attribute, AttributeModifier.Operation operation, double startingValue,
                                double valuePerLevel, Optional<ResourceLocation> aptitude) {}
}
