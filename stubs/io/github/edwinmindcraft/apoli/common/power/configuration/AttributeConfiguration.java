// Stand-in for Apoli's attribute power configuration: its modifiers.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import io.github.apace100.apoli.util.AttributedEntityAttributeModifier;
import io.github.edwinmindcraft.apoli.api.configuration.ListConfiguration;

public record AttributeConfiguration(ListConfiguration<AttributedEntityAttributeModifier> modifiers) {
}
