// Stand-in for Otherworld Origins' power registry: one instance of each of its power factories.
package dev.muon.otherworldorigins.power;

import java.util.function.Supplier;

public final class ModPowers {
    private static final ShapeshiftPower SHAPESHIFT_POWER = new ShapeshiftPower();
    private static final LeveledAttributePower LEVELED_ATTRIBUTE_POWER = new LeveledAttributePower();
    private static final LeveledResourcePower LEVELED_RESOURCE_POWER = new LeveledResourcePower();

    public static final Supplier<ShapeshiftPower> SHAPESHIFT = () -> SHAPESHIFT_POWER;
    public static final Supplier<LeveledAttributePower> LEVELED_ATTRIBUTE = () -> LEVELED_ATTRIBUTE_POWER;
    public static final Supplier<LeveledResourcePower> LEVELED_RESOURCE = () -> LEVELED_RESOURCE_POWER;
}
