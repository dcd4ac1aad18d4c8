// Stand-in for Apoli's power factory: the kind of a configured power, and its value for an entity.
package io.github.edwinmindcraft.apoli.api.power.factory;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import java.util.OptionalInt;
import net.minecraft.world.entity.Entity;

public abstract class PowerFactory<C> {
    public OptionalInt getValue(ConfiguredPower<C, ?> power, Entity entity) { return OptionalInt.empty(); }
}
