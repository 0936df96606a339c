/*
 * Checks that waypoints are kept per world or server, read back on rejoining and cleared on
 * leaving, and that saving twice does not duplicate the registry line or the waypoints.txt
 * section.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PersistenceTest extends GameTest {
    @Test
    void waypointsComeBackPerWorld() throws Throwable {
        join("world A");
        type("/waypoint create Home 1 2 3 255 255 0");
        // Joining another world empties the list, and coming back to A reloads Home from its file.
        join("world B");
        assertTrue(waypoints().isEmpty());
        join("world A");
        Waypoint home = waypoints().get(0);
        // Yellow 255 255 0 comes back as 0xFFFFFF00.
        assertEquals(List.of("Home", 1.0, 2.0, 3.0, 0xFFFFFF00),
            List.of(home.getName(), home.getX(), home.getY(), home.getZ(), home.getColor()));
    }

    @Test
    void savingTwiceKeepsOneRegistryLineAndOneSection() throws Throwable {
        join("world Twice");
        WaypointsMod.waypointManager.save();
        WaypointsMod.waypointManager.save();
        // A registry line reads key=name, and the key before the = also heads that world's [key]
        // section in waypoints.txt; after two saves each must appear once.
        List<String> registry = file("worlds.txt").lines().filter(line -> line.endsWith("=Twice")).toList();
        assertEquals(1, registry.size());
        String section = "[" + registry.get(0).split("=")[0] + "]";
        assertEquals(1, Collections.frequency(file("waypoints.txt").lines().toList(), section));
    }

    @Test
    void aServerKeepsItsWaypointsUnderItsAddress() throws Throwable {
        join("server localhost:25565");
        type("/waypoint create Srv 7 8 9 9 9 9");
        assertTrue(file("servers.txt").contains("=localhost:25565"));
        // The colon in the address becomes an underscore in the file name.
        assertTrue(file("localhost_25565.txt").startsWith("Srv;7.0;8.0;9.0"));
    }

    @Test
    void leavingClearsTheListAndHidesTheHud() throws Throwable {
        join("world Leave");
        type("/waypoint create Home 1 2 3 0 0 0", "key K");
        assertTrue(WaypointsMod.showHud);
        // Leaving clears the list and turns the HUD off, while the file written before it still
        // holds Home.
        type("leave");
        assertTrue(waypoints().isEmpty());
        assertFalse(WaypointsMod.showHud);
        assertTrue(file("Leave.txt").startsWith("Home;"));
    }
}
