// Stand-in for Origins' message: the client chose an origin in a layer.
package io.github.edwinmindcraft.origins.common.network;

import net.minecraft.resources.ResourceLocation;

public record C2SChooseOrigin(ResourceLocation layer, ResourceLocation origin) {
}
