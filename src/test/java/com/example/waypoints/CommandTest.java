/*
 * Drives the /waypoint create and delete commands as typed lines, then checks the chat replies,
 * the manager's list and the save file, which is named after the world each test joins.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class CommandTest extends GameTest {
    @Test
    void createSavesNumbersOrThePlayersPosition() throws Throwable {
        join("world Create");
        // The tp runs first, so the three current coordinates of Mine Shaft become 5, 70 and 5,
        // and the quoted name keeps its space.
        String out = type("tp 5 70 5", "/waypoint create Home 10 64 -20 255 0 0",
            "/waypoint create \"Mine Shaft\" current current current 0 255 0");
        assertTrue(out.contains("Waypoint Home created") && out.contains("Waypoint Mine Shaft created"), out);
        // Red 255 0 0 is stored as 0xFFFF0000, with full alpha in the top byte.
        assertEquals(0xFFFF0000, waypoints().get(0).getColor());
        // Each waypoint takes one line in creation order: the name, then x, y and z as decimals,
        // then the colour as #AARRGGBB.
        assertEquals("Home;10.0;64.0;-20.0;#FFFF0000\nMine Shaft;5.0;70.0;5.0;#FF00FF00\n", file("Create.txt"));
    }

    @Test
    void createRejectsBadCoordinatesAndNonPlayers() throws Throwable {
        join("world Bad");
        assertTrue(type("/waypoint create Bad x 1 2 0 0 0").contains("Invalid coordinates"));
        assertTrue(waypoints().isEmpty());

        // A fresh dispatcher, run with a plain Entity rather than a Player as its source, reaches
        // the command without typed lines, so the command must refuse and add nothing.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        WaypointCommand.register(dispatcher);
        String out = printed(() -> dispatcher.execute("waypoint create Mob 1 2 3 0 0 0", new CommandSourceStack(new Entity())));
        assertTrue(out.contains("Only a player"), out);
        assertTrue(waypoints().isEmpty());
    }

    @Test
    void deleteFindsTheNameInAnyCase() throws Throwable {
        join("world Delete");
        type("/waypoint create Home 1 2 3 0 0 0");
        assertTrue(type("/waypoint delete home").contains("Waypoint home deleted"));
        assertTrue(waypoints().isEmpty());
        assertEquals("", file("Delete.txt"));
        assertTrue(type("/waypoint delete Nowhere").contains("No waypoint named Nowhere"));
    }
}
