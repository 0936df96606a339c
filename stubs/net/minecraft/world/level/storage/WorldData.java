// Stand-in for Minecraft's WorldData (not served here): the level name.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
