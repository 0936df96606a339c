// Stand-in for Minecraft's Font (not served here): text 6 pixels a character; text drawn in the world prints.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode { SEE_THROUGH }

    public int m_92895_(String text) {
        return text.length() * 6;
    }

    // Prints the text, its colour and where it stands from the camera.
    public void m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                          MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        Vector3f at = matrix.getTranslation(new Vector3f());
        System.out.printf("label #%08X %s at %.1f %.1f %.1f%n", color, text, at.x, at.y, at.z);
    }
}
