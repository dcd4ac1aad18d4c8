// Stand-in for Otherworld Origins' main class: its network channel.
package dev.muon.otherworldorigins;

import net.minecraftforge.network.simple.SimpleChannel;

public class OtherworldOrigins {
    public static final SimpleChannel CHANNEL = new SimpleChannel();
}
