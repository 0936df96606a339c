// Stand-in for Minecraft's ServerData (not served here): the multiplayer server joined.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String f_105363_; // address

    public ServerData(String address) {
        this.f_105363_ = address;
    }
}
