/*
 * Drives the waypoint screens with typed clicks and text. J opens the list, whose rows toggle,
 * delete and edit waypoints, and Add opens an edit screen whose Save returns to the list. The open
 * screen is read from the client's screen field.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.waypoints.screen.WaypointEditScreen;
import com.example.waypoints.screen.WaypointListScreen;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {
    @Test
    void listRowsToggleAndDelete() throws Throwable {
        join("world List");
        assertTrue(type("key J", "frame").contains("No waypoints yet"));
        String out = type("esc", "/waypoint create Home 1 2 3 0 0 0", "/waypoint create Mine 4 5 6 0 0 0", "key J", "frame");
        assertTrue(out.contains("● Home") && out.contains("● Mine"), out);
        // V without a row number acts on the first row, Home, and the hidden state then shows as
        // an [H] button.
        type("click V");
        assertFalse(waypoints().get(0).isVisible());
        assertTrue(type("frame").contains("[H]"));
        // X 2 deletes the second row, Mine.
        type("click X 2");
        assertEquals(List.of("Home"), waypoints().stream().map(Waypoint::getName).toList());
        assertFalse(type("frame").contains("Mine"));
    }

    @Test
    void addThenEditInPlace() throws Throwable {
        join("world Edit");
        // Add starts from the player's position, 100 64 200, and field 1 holds the name. With
        // field 7 set to 0 and the ★ icon picked, the saved colour comes out 0xFFFFFF00.
        type("tp 100 64 200", "key J", "click Add", "type 1 Base", "type 7 0", "click ★", "click Save");
        Waypoint base = waypoints().get(0);
        assertEquals(List.of("Base", 100.0, 64.0, 200.0, 0xFFFFFF00, "★"),
            List.of(base.getName(), base.getX(), base.getY(), base.getZ(), base.getColor(), base.getIcon()));
        assertInstanceOf(WaypointListScreen.class, Minecraft.m_91087_().f_91080_);

        // Field 4 holds z here, and the edit must change the same Waypoint object in place rather
        // than add another.
        type("click E", "type 1 Home", "type 4 -5", "click Save");
        assertEquals(1, waypoints().size());
        assertSame(base, waypoints().get(0));
        assertEquals(List.of("Home", -5.0, "★"), List.of(base.getName(), base.getZ(), base.getIcon()));
    }

    @Test
    void saveKeepsABadNumberAndNamesAnEmptyName() throws Throwable {
        join("world Default");
        // With oops in field 2, Save stays on the edit screen and adds nothing; once the field
        // holds a number, an empty name is saved as Waypoint.
        type("key J", "click Add", "type 2 oops", "click Save");
        assertInstanceOf(WaypointEditScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(waypoints().isEmpty());
        type("type 2 1", "click Save");
        assertEquals("Waypoint", waypoints().get(0).getName());
    }
}
