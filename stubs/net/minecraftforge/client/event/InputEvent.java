// Stand-in for Forge's InputEvent (Forge is not served here): a key was pressed.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key {
    }
}
