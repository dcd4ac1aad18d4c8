// Stand-in for Apoli's attribute power.
package io.github.edwinmindcraft.apoli.common.power;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.common.power.configuration.AttributeConfiguration;

/**
 * Empty here; Apoli's applies the modifiers.
 */
public class AttributePower extends PowerFactory<AttributeConfiguration> {
}
