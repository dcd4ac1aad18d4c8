// Stand-in for the Minecraft server: only its type, the game's server is not rebuilt.
package net.minecraft.server;

public class MinecraftServer {
}
