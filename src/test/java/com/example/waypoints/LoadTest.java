package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loadingMakesTheFolderAndRegistersJAndK() {
        assertTrue(Files.isDirectory(gameDir.resolve("Waypoints")));
        assertEquals(List.of(74, 75), Main.keyMappings.stream().map(keyMapping -> keyMapping.key).toList());
    }
}
