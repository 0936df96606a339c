// Stand-in for Minecraft's KeyMapping (not served here): a key and its presses not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final int key;
    public int presses;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
