// Stand-in for Origins' API: the origin and layer registries, filled by the host as a data pack would.
package io.github.edwinmindcraft.origins.api;

import io.github.edwinmindcraft.origins.api.origin.Origin;
import io.github.edwinmindcraft.origins.api.origin.OriginLayer;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public final class OriginsAPI {
    private static final Registry<Origin> ORIGINS = new Registry<>(new ResourceLocation("origins", "origin"));
    private static final Registry<OriginLayer> LAYERS = new Registry<>(new ResourceLocation("origins", "layer"));

    public static Registry<Origin> getOriginsRegistry(@Nullable MinecraftServer server) { return ORIGINS; }

    public static Registry<OriginLayer> getLayersRegistry(@Nullable MinecraftServer server) { return LAYERS; }
}
