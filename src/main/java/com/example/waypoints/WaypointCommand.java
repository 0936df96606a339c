/*
 * Registers a "waypoint" command tree with a create branch and a delete branch, and handles both.
 * Create builds a Waypoint from a name, three coordinates and three colour channels, then hands it
 * to the shared WaypointsMod.waypointManager. Delete finds a stored waypoint by name and removes
 * it through the same manager. Both handlers reject a source whose m_81373_ result is not a
 * Player, report through the source and return 1 on success or 0 on failure.
 */
package com.example.waypoints;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class WaypointCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Each argument node is nested inside the previous one and only the final "b" node has
        // executes, so create runs only when all seven arguments are given in order; Brigadier
        // checks the 0 to 255 bounds on r, g and b before createWaypoint runs, and delete's greedy
        // string takes the rest of the input, spaces included.
        dispatcher.register(
            Commands.m_82127_("waypoint")
                .then(
                    Commands.m_82127_("create")
                        .then(
                            Commands.m_82129_("name", StringArgumentType.string())
                                .then(
                                    Commands.m_82129_("x", StringArgumentType.string())
                                        .then(
                                            Commands.m_82129_("y", StringArgumentType.string())
                                                .then(
                                                    Commands.m_82129_("z", StringArgumentType.string())
                                                        .then(
                                                            Commands.m_82129_("r", IntegerArgumentType.integer(0, 255))
                                                                .then(
                                                                    Commands.m_82129_("g", IntegerArgumentType.integer(0, 255))
                                                                        .then(
                                                                            Commands.m_82129_("b", IntegerArgumentType.integer(0, 255))
                                                                                .executes(WaypointCommand::createWaypoint)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
                .then(
                    Commands.m_82127_("delete")
                        .then(
                            Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(WaypointCommand::deleteWaypoint)
                        )
                )
        );
    }

    private static int createWaypoint(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // The bound variable player is needed later when all three coordinates are "current".
        if (!(source.m_81373_() instanceof Player player)) {
            source.m_81352_(Component.m_237115_("command.waypoint.not_player"));
            return 0;
        }

        String name = StringArgumentType.getString(context, "name");
        String xStr = StringArgumentType.getString(context, "x");
        String yStr = StringArgumentType.getString(context, "y");
        String zStr = StringArgumentType.getString(context, "z");
        int r = IntegerArgumentType.getInteger(context, "r");
        int g = IntegerArgumentType.getInteger(context, "g");
        int b = IntegerArgumentType.getInteger(context, "b");

        double x, y, z;

        // Only all three set to "current", in any case, select the player's position; a mix such
        // as "current 64 current" falls into the parse branch, where parseDouble("current") throws
        // and the command reports invalid_coords.
        try {
            // Jeśli wszystkie argumenty to "current", użyj aktualnej pozycji
            if ("current".equalsIgnoreCase(xStr) && "current".equalsIgnoreCase(yStr) && "current".equalsIgnoreCase(zStr)) {
                x = player.m_20185_();
                y = player.m_20186_();
                z = player.m_20189_();
            } else {
                x = Double.parseDouble(xStr);
                y = Double.parseDouble(yStr);
                z = Double.parseDouble(zStr);
            }
        } catch (NumberFormatException e) {
            source.m_81352_(Component.m_237115_("command.waypoint.invalid_coords"));
            return 0;
        }

        // Packs the channels with alpha fixed at 255, e.g. r=255, g=128, b=0 gives 0xFFFF8000; the
        // 0 to 255 argument bounds keep each channel inside its own byte.
        int color = (r << 16) | (g << 8) | b | (255 << 24);

        Waypoint waypoint = new Waypoint(name, x, y, z);
        waypoint.setColor(color);
        // addWaypoint also saves, so the new waypoint is written to disk before m_288197_ is
        // called.
        WaypointsMod.waypointManager.addWaypoint(waypoint);

        source.m_288197_(() -> Component.m_237110_("command.waypoint.created", name), true);

        return 1;
    }

    private static int deleteWaypoint(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        if (!(source.m_81373_() instanceof Player)) {
            source.m_81352_(Component.m_237115_("command.waypoint.not_player"));
            return 0;
        }

        // With greedyString the name may contain spaces, so "delete My Base" matches a waypoint
        // named "my base".
        String name = StringArgumentType.getString(context, "name");

        List<Waypoint> waypoints = WaypointsMod.waypointManager.getWaypoints();
        Waypoint toRemove = null;

        // Only the first case-insensitive match is removed; other waypoints with the same name
        // stay.
        for (Waypoint wp : waypoints) {
            if (wp.getName().equalsIgnoreCase(name)) {
                toRemove = wp;
                break;
            }
        }

        if (toRemove != null) {
            // removeWaypoint saves straight after removing.
            WaypointsMod.waypointManager.removeWaypoint(toRemove);
            source.m_288197_(() -> Component.m_237110_("command.waypoint.deleted", name), true);
            return 1;
        } else {
            source.m_81352_(Component.m_237110_("command.waypoint.not_found", name));
            return 0;
        }
    }
}
