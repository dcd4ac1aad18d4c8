// Stand-in for Forge's packet distributor: where a message is sent.
package net.minecraftforge.network;

public class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();

    public record PacketTarget(PacketDistributor distributor) {}

    public PacketTarget noArg() { return new PacketTarget(this); }
}
