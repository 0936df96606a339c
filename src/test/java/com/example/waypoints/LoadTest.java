/*
 * Checks what loading the mod alone leaves behind: a Waypoints folder in the game directory, and
 * two key mappings registered in the order J, then K.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest extends GameTest {
    @Test
    void loadingMakesTheFolderAndRegistersJAndK() {
        assertTrue(Files.isDirectory(gameDir.resolve("Waypoints")));
        assertEquals(List.of(GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_K), Main.keyMappings.stream().map(keyMapping -> keyMapping.key).toList());
    }
}
