// Stand-in for Origins' origin capability: each entity's origin in each layer.
package io.github.edwinmindcraft.origins.api.capabilities;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public interface IOriginContainer {
    Map<Entity, IOriginContainer> CONTAINERS = new WeakHashMap<>();

    static Optional<IOriginContainer> get(Entity entity) {
        return Optional.of(CONTAINERS.computeIfAbsent(entity, e -> {
            Map<Holder<OriginLayer>, Holder<Origin>> origins = new LinkedHashMap<>();
            return () -> origins;
        }));
    }

    Map<Holder<OriginLayer>, Holder<Origin>> getOrigins();

    /** Sets the origin of that layer, in place of the one before. */
    default void setOrigin(Holder<OriginLayer> layer, Holder<Origin> origin) { getOrigins().put(layer, origin); }
}
