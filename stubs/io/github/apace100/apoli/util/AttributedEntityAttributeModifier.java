// Stand-in for Apoli's attribute modifier with its attribute.
package io.github.apace100.apoli.util;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record AttributedEntityAttributeModifier(Attribute attribute, AttributeModifier modifier) {
}
