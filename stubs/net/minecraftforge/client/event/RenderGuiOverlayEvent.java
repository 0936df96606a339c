// Stand-in for Forge's RenderGuiOverlayEvent (Forge is not served here): the HUD is being drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiOverlayEvent {
    public record Post(GuiGraphics getGuiGraphics) {
    }
}
