// Stand-in for Minecraft's singleplayer server (not served here): its world's level name and its commands.
package net.minecraft.client.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.storage.WorldData;

public class IntegratedServer {
    private final String levelName;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public IntegratedServer(String levelName) {
        this.levelName = levelName;
    }

    public WorldData m_129910_() {
        return () -> levelName;
    }
}
