// Stand-in for Origins' layer: the origins it offers.
package io.github.edwinmindcraft.origins.api.origin;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;

/**
 * Ignores the player; Origins filters conditioned origins by player.
 */
public class OriginLayer {
    private final List<Holder<Origin>> origins;

    public OriginLayer(List<Holder<Origin>> origins) { this.origins = origins; }

    public List<Holder<Origin>> origins(Player player) { return origins; }
}
