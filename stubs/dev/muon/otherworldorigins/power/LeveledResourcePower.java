// Stand-in for Otherworld Origins' leveled resource: a maximum that grows with level; nothing here spends it, so it stays full.
package dev.muon.otherworldorigins.power;

import dev.muon.otherworldorigins.util.LeveledScaling;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import java.util.Optional;
import java.util.OptionalInt;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LeveledResourcePower extends PowerFactory<LeveledResourcePower.Configuration> {
    public record Configuration(int startingMax, int maxPerLevel, Optional<ResourceLocation> aptitude) {}

    public int getMaximum(ConfiguredPower<Configuration, ?> power, Entity entity) {
        Configuration config = power.getConfiguration();
        int level = entity instanceof Player player ? LeveledScaling.levelForScaling(player, config.aptitude()) : 1;
        return config.startingMax() + (level - 1) * config.maxPerLevel();
    }

    @Override
    public OptionalInt getValue(ConfiguredPower<Configuration, ?> power, Entity entity) { return OptionalInt.of(getMaximum(power, entity)); }
}
