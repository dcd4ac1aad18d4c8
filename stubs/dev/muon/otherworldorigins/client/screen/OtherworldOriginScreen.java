// Stand-in for Otherworld Origins' origin screen; it implements the mod's accessor as the mixin makes it do in the game.
package dev.muon.otherworldorigins.client.screen;

import dev.mirivex.owdruidtweaks.mixin.otherworldorigins.OtherworldOriginScreenAccessor;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OtherworldOriginScreen extends Screen implements OtherworldOriginScreenAccessor {
    private final List<Holder<OriginLayer>> layerList;
    private final boolean dynamicPromptMode;

    public OtherworldOriginScreen(List<Holder<OriginLayer>> layerList, boolean dynamicPromptMode) {
        super(Component.m_237119_());
        this.layerList = layerList;
        this.dynamicPromptMode = dynamicPromptMode;
    }

    @Override
    public List<Holder<OriginLayer>> owdruidtweaks$layers() { return layerList; }

    @Override
    public boolean owdruidtweaks$dynamicPrompt() { return dynamicPromptMode; }
}
