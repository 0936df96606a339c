// Stand-in for Minecraft's GuiGraphics (not served here): each text drawn prints a line; fills print nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.printf("%d,%d #%08X %s%n", x, y, color, text);
    }

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int color) {
        m_280488_(font, text.getString(), centreX - font.m_92895_(text.getString()) / 2, y, color);
    }
}
