// Stand-in for Forge's network channel: keeps each message sent, and delivers none.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final List<Object> sent = new ArrayList<>();

    public <M> void send(PacketDistributor.PacketTarget target, M message) { sent.add(message); }

    public <M> void sendToServer(M message) { sent.add(message); }
}
