// Stand-in for Apoli's power container: the powers of one factory that an entity's origins grant, contained ones included.
package io.github.edwinmindcraft.apoli.api.component;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

/**
 * Gathers powers only from the entity's origins, recursing into contained ones; Apoli reads the
 * entity's own power capability instead.
 */
public interface IPowerContainer {
    static <C, F extends PowerFactory<C>> List<Holder<ConfiguredPower<C, F>>> getPowers(Entity entity, F factory) {
        List<Holder<ConfiguredPower<C, F>>> powers = new ArrayList<>();
        IOriginContainer.get(entity).ifPresent(container -> container.getOrigins().values()
                .forEach(origin -> origin.m_203334_().getValidPowers().forEach(power -> collect(power, factory, powers))));
        return powers;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void collect(Holder<ConfiguredPower<?, ?>> power, PowerFactory<?> factory, List powers) {
        if (power.m_203334_().getFactory() == factory) {
            powers.add(power);
        }
        power.m_203334_().getContainedPowers().values().forEach(contained -> collect(contained, factory, powers));
    }
}
