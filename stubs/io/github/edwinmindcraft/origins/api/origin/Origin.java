// Stand-in for Origins' origin: name, description, icon, order, whether it can be chosen, and its powers.
package io.github.edwinmindcraft.origins.api.origin;

import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Origin {
    private final Component name;
    private final Component description;
    private final ItemStack icon;
    private final int order;
    private final boolean choosable;
    private final List<Holder<ConfiguredPower<?, ?>>> powers;

    public Origin(Component name, Component description, ItemStack icon, int order, boolean choosable, List<Holder<ConfiguredPower<?, ?>>> powers) {
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.order = order;
        this.choosable = choosable;
        this.powers = powers;
    }

    public Component getName() { return name; }

    public Component getDescription() { return description; }

    public ItemStack getIcon() { return icon; }

    public int getOrder() { return order; }

    public boolean isChoosable() { return choosable; }

    public Stream<Holder<ConfiguredPower<?, ?>>> getValidPowers() { return powers.stream(); }
}
