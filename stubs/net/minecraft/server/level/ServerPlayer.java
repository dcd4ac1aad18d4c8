// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Takes no server, unlike the game's.
     */
    public ServerPlayer(Level level, GameProfile profile) { super(level, profile); }
}
