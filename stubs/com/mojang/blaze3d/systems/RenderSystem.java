// Stand-in for Minecraft's RenderSystem (Minecraft is not served here): nothing is rendered, so there is no depth test.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }
}
