// Stand-in for Minecraft's Button (not served here): a label that runs its onPress; the button is its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(0, 0, message);
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public void m_5691_() {
        onPress.onPress(this);
    }
}
