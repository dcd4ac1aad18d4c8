package dev.mirivex.owdruidtweaks.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Configuration for the Druid wildshape tweaks.
 *
 * <p>Controls whether the player's humanoid armor is stored while shapeshifted and
 * given back on return to the normal form, and how the wildshape form menu is shown.
 */
public class DruidTweaksConfig {

    public static final DruidTweaksConfig CONFIG;
    public static final ForgeConfigSpec SPEC;

    static {
        Pair<DruidTweaksConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(DruidTweaksConfig::new);
        CONFIG = specPair.getLeft();
        SPEC = specPair.getRight();
    }

    /** Whether player armor is stored while in an animal form and re-equipped afterwards. */
    public final ForgeConfigSpec.BooleanValue keepHumanEquipmentInNbt;

    /** Whether the wildshape form is picked from a radial menu. */
    public final ForgeConfigSpec.BooleanValue useRadialFormMenu;

    /** Number of forms shown per radial page. */
    public final ForgeConfigSpec.IntValue formsPerPage;

    private DruidTweaksConfig(ForgeConfigSpec.Builder builder) {
        builder.push("wildshape");

        keepHumanEquipmentInNbt = builder
                .comment("Salva o equipamento da forma humana em NBT ao transformar, devolvendo-o ao voltar ao normal.")
                .define("keepHumanEquipmentInNbt", true);

        useRadialFormMenu = builder
                .comment("Usa um menu radial para escolher a forma de Wildshape, no lugar da tela padrao.")
                .define("useRadialFormMenu", true);

        formsPerPage = builder
                .comment("Quantas formas aparecem por pagina do radial. Menos formas = fatias maiores.")
                .defineInRange("formsPerPage", 6, 2, 12);

        builder.pop();
    }

    /**
     * True when the config has loaded and the feature is enabled.
     *
     * <p>Reading a value before the spec is loaded throws, so {@code false} is returned
     * until then.
     */
    public static boolean keepArmorWhileShapeshifted() {
        return SPEC.isLoaded() && CONFIG.keepHumanEquipmentInNbt.get();
    }

    /** True when the config has loaded and the radial form menu is enabled. */
    public static boolean useRadialFormMenu() {
        return SPEC.isLoaded() && CONFIG.useRadialFormMenu.get();
    }

    /** Forms per radial page, or the default of 6 while the config is not loaded. */
    public static int formsPerPage() {
        return SPEC.isLoaded() ? CONFIG.formsPerPage.get() : 6;
    }
}
