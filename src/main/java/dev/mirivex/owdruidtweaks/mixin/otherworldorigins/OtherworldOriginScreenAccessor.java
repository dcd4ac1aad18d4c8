package dev.mirivex.owdruidtweaks.mixin.otherworldorigins;

import dev.muon.otherworldorigins.client.screen.OtherworldOriginScreen;

import io.github.edwinmindcraft.origins.api.origin.OriginLayer;

import java.util.List;

import net.minecraft.core.Holder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the layer list and the dynamic prompt flag of the OtherworldOrigins origin
 * selection screen.
 */
@Mixin(value = OtherworldOriginScreen.class, remap = false)
public interface OtherworldOriginScreenAccessor {

    @Accessor("layerList")
    List<Holder<OriginLayer>> owdruidtweaks$layers();

    @Accessor("dynamicPromptMode")
    boolean owdruidtweaks$dynamicPrompt();
}
