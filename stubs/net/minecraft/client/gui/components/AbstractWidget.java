// Stand-in for Minecraft's AbstractWidget (not served here): bounds and a label, drawn as the label in brackets.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class AbstractWidget {
    protected int x;
    protected int y;
    public Component message;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, "[" + message.getString() + "]", x, y, 0xFFFFFFFF);
    }
}
