// Stand-in for Forge's RegisterKeyMappingsEvent (Forge is not served here): adds to the game's key mappings.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

public record RegisterKeyMappingsEvent(List<KeyMapping> keyMappings) {
    public void register(KeyMapping keyMapping) {
        keyMappings.add(keyMapping);
    }
}
