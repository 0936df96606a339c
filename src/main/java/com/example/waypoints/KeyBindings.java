/*
 * Holds two static key mappings that share one category and the in-game conflict context, with J
 * and K as their defaults; because they are static finals, each is created once, when the class
 * first loads.
 */
package com.example.waypoints;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
        "key.waypoints.open_gui",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_J,
        "key.categories.waypoints"
    );

    public static final KeyMapping TOGGLE_HUD_KEY = new KeyMapping(
        "key.waypoints.toggle_hud",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_K,
        "key.categories.waypoints"
    );
}
