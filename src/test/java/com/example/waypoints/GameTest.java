package com.example.waypoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.function.Executable;

// The mod loaded by the stand-in game's start, once per test class (each runs in its own JVM).
abstract class GameTest {
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        gameDir = Files.createTempDirectory("game");
        Main.load(WaypointsMod.class.getName(), gameDir);
    }

    /**
     * Captures System.out as UTF-8, which the HUD's arrows and dots need; finally restores the
     * console even if run throws.
     */
    static String printed(Executable run) throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            run.execute();
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    // Types lines into the start; returns what they printed.
    static String type(String... lines) throws Throwable {
        return printed(() -> {
            for (String line : lines) Main.handle(line);
        });
    }

    // Joins, then waits past the mod's load one second later.
    static void join(String what) throws Throwable {
        type("join " + what);
        // 1500 ms leaves half a second over the load's one-second delay.
        Thread.sleep(1500);
    }

    static List<Waypoint> waypoints() {
        return WaypointsMod.waypointManager.getWaypoints();
    }

    static String file(String name) throws IOException {
        return Files.readString(gameDir.resolve("Waypoints").resolve(name));
    }
}
