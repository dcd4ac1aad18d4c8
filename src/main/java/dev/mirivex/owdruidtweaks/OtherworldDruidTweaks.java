package dev.mirivex.owdruidtweaks;

import com.mojang.logging.LogUtils;

import dev.mirivex.owdruidtweaks.config.DruidTweaksConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Entry point of the mod. Tweaks-layer mod for the {@code otherworldorigins} companion mod.
 *
 * <p>Registers the common setup listener, the common configuration and this instance on the
 * {@code FORGE} event bus.</p>
 */
@Mod(OtherworldDruidTweaks.MOD_ID)
public class OtherworldDruidTweaks {

    /** Mod id of this tweaks module. */
    public static final String MOD_ID = "owdruidtweaks";

    /** Mod id of the companion mod this module extends. */
    public static final String OTHERWORLD_ORIGINS_ID = "otherworldorigins";

    /** A dedicated logger for the mod. */
    public static final Logger LOGGER = LogUtils.getLogger();

    public OtherworldDruidTweaks() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DruidTweaksConfig.SPEC, "owdruidtweaks-common.toml");

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("[{}] Tweaks de Druida carregados.", MOD_ID);
    }

    /** Resolves an id in this module's namespace. */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    /** Resolves an id in the companion mod's namespace. */
    public static ResourceLocation otherworldId(String path) {
        return new ResourceLocation(OTHERWORLD_ORIGINS_ID, path);
    }
}
