/*
 * Checks the HUD that K toggles and the labels drawn in the world, by typing frame and reading the
 * printed lines. HUD text prints with its screen position, and world labels print as lines
 * starting with label.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    // The HUD's lines of a frame: all but the world labels.
    static List<String> hud(String frame) {
        return frame.lines().filter(line -> !line.startsWith("label")).toList();
    }

    @Test
    void kShowsAndHidesTheHud() throws Throwable {
        join("world Toggle");
        type("/waypoint create Home 1 2 3 0 0 0");
        // With one waypoint the HUD prints two lines, one more than its rows, and a second K press
        // leaves none.
        assertEquals(2, hud(type("key K", "frame")).size());
        assertTrue(hud(type("key K", "frame")).isEmpty());
    }

    @Test
    void hudListsTheFiveNearestVisibleFirst() throws Throwable {
        join("world Near");
        // The waypoints are created from W6 at z 60 down to W1 at z 10, so list order is the
        // reverse of distance and the HUD must sort them.
        for (int i = 6; i >= 1; i--) type("/waypoint create W" + i + " 0 64 " + i * 10 + " 0 0 0");
        type("/waypoint create Hidden 0 64 1 0 0 0");
        // Index 6 is Hidden, the nearest of all at z 1, and hiding it must not take a place from
        // W1 to W5.
        waypoints().get(6).setVisible(false);
        List<String> hud = hud(type("key K", "frame"));
        assertEquals(6, hud.size(), hud.toString());
        for (int i = 1; i <= 5; i++) assertTrue(hud.get(i).endsWith("W" + i + " [" + i * 10 + "m]"), hud.get(i));
    }

    @Test
    void arrowsAndDistancesFollowThePlayer() throws Throwable {
        join("world Arrows");
        // Yaw 0 faces +Z, so +Z is ahead and -X is to the right; 1500 m shows as 1.5km, while 999
        // stays in metres.
        String out = type("/waypoint create Ahead 0 64 999 0 0 0", "/waypoint create Right -1500 64 0 0 0 0",
            "/waypoint create Left 20 64 0 0 0 0", "/waypoint create Behind 0 64 -30 0 0 0", "key K", "frame");
        for (String line : List.of("↑ ● Ahead [999m]", "→ ● Right [1.5km]", "← ● Left [20m]", "↓ ● Behind [30m]")) {
            assertTrue(out.contains(line), line + " in " + out);
        }
        // Yaw 90 faces -X, so the waypoint that was on the right is now ahead.
        assertTrue(type("tp 0 64 0 90", "frame").contains("↑ ● Right"));
    }

    @Test
    void labelsStandAboveVisibleWaypoints() throws Throwable {
        join("world Labels");
        type("/waypoint create Shown 10 64 0 255 0 0", "/waypoint create Gone 0 64 10 0 0 0");
        waypoints().get(1).setVisible(false);
        String out = type("frame");
        assertTrue(out.contains("label #FFFF0000 Shown [10m] at 10.0 1.5 0.0"), out);
        assertFalse(out.contains("Gone"), out);
    }
}
