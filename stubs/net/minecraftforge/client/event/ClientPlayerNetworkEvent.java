// Stand-in for Forge's ClientPlayerNetworkEvent (Forge is not served here): joining and leaving a world or server.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
    public static class LoggingIn {
    }

    public static class LoggingOut {
    }
}
