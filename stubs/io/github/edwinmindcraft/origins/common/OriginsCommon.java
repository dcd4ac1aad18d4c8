// Stand-in for Origins' common setup: its network channel.
package io.github.edwinmindcraft.origins.common;

import net.minecraftforge.network.simple.SimpleChannel;

public class OriginsCommon {
    public static final SimpleChannel CHANNEL = new SimpleChannel();
}
