// Stand-in for Apoli's configured power: registry name, factory, configuration and contained powers.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Has no activity check; Apoli's configured power can also say whether it is active for an entity.
 */
public class ConfiguredPower<C, F extends PowerFactory<C>> {
    private final ResourceLocation registryName;
    private final F factory;
    private final C configuration;
    private final Map<String, Holder<ConfiguredPower<?, ?>>> containedPowers;

    public ConfiguredPower(ResourceLocation registryName, F factory, C configuration, Map<String, Holder<ConfiguredPower<?, ?>>> containedPowers) {
        this.registryName = registryName;
        this.factory = factory;
        this.configuration = configuration;
        this.containedPowers = containedPowers;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public F getFactory() { return factory; }

    public C getConfiguration() { return configuration; }

    public Map<String, Holder<ConfiguredPower<?, ?>>> getContainedPowers() { return containedPowers; }

    public OptionalInt getValue(Entity entity) { return factory.getValue(this, entity); }
}
