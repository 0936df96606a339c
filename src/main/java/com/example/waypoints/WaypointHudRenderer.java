/*
 * Draws a right-aligned list of up to five visible waypoints, ordered by their m_82554_ value from
 * the player's position. Each row shows an eight-way arrow from the player's yaw, the waypoint's
 * icon and name, and a distance, all in the waypoint's colour. render picks and orders the
 * waypoints and lays out the title box and rows, and renderWaypointHud builds and draws one row.
 */
package com.example.waypoints;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class WaypointHudRenderer {
    public static void render(GuiGraphics graphics) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while mc.f_91074_ or the manager is null, so neither is dereferenced.
        if (mc.f_91074_ == null || WaypointsMod.waypointManager == null) {
            return;
        }

        var waypoints = WaypointsMod.waypointManager.getWaypoints();
        if (waypoints.isEmpty()) {
            return;
        }

        Vec3 playerPos = mc.f_91074_.m_20182_();
        float playerYaw = mc.f_91074_.m_146908_();

        int screenWidth = mc.m_91268_().m_85445_();

        // Sortuj waypointy po odległości i weź 5 najbliższych
        List<Waypoint> sortedWaypoints = waypoints.stream()
            .filter(Waypoint::isVisible)
            .sorted(Comparator.comparingDouble(wp -> playerPos.m_82554_(wp.getPos())))
            .limit(5)
            .toList();

        // Every waypoint may be hidden; returning here avoids an empty title box.
        if (sortedWaypoints.isEmpty()) {
            return;
        }

        // Nagłówek listy
        String title = Component.m_237115_("hud.waypoints.title").getString();
        int titleWidth = mc.f_91062_.m_92895_(title);
        // The box reaches 4 px left and 5 px right of the title text, which ends 10 px from the
        // right edge.
        graphics.m_280509_(screenWidth - titleWidth - 14, 5, screenWidth - 5, 18, 0x80000000);
        graphics.m_280488_(mc.f_91062_, title, screenWidth - titleWidth - 10, 7, 0xFFFFFF);

        // Renderuj każdy waypoint pod nagłówkiem
        int y = 22;
        for (Waypoint waypoint : sortedWaypoints) {
            renderWaypointHud(graphics, mc, waypoint, playerPos, playerYaw, screenWidth, y);
            // Rows are 18 px apart and each background is 14 px tall (y-2 to y+12), leaving a 4 px
            // gap; the first row's box starts at 20, just below the title box ending at 18.
            y += 18;
        }
    }

    private static void renderWaypointHud(GuiGraphics graphics, Minecraft mc, Waypoint waypoint,
                                          Vec3 playerPos, float playerYaw, int screenWidth, int y) {
        Vec3 waypointPos = waypoint.getPos();
        double distance = playerPos.m_82554_(waypointPos);

        // Oblicz kierunek w stopniach
        double dx = waypointPos.f_82479_ - playerPos.f_82479_;
        double dz = waypointPos.f_82481_ - playerPos.f_82481_;
        // For example, dx=0 and dz=10 give 0 degrees, and dx=10 and dz=0 give -90.
        double angleToWaypoint = Math.toDegrees(Math.atan2(-dx, dz));
        // Yaw is not bounded, so the loops below fold the difference into -180..180; e.g. yaw 350
        // and angle -10 give 360, which folds to 0 and an up arrow.
        double angleDiff = playerYaw - angleToWaypoint;

        // Normalizuj kąt do zakresu -180 do 180
        while (angleDiff > 180) angleDiff -= 360;
        while (angleDiff < -180) angleDiff += 360;

        // Oblicz kierunek strzałki (w 8 kierunkach)
        String arrow;
        if (angleDiff > -22.5 && angleDiff <= 22.5) {
            arrow = "↑"; // Prosto
        } else if (angleDiff > 22.5 && angleDiff <= 67.5) {
            arrow = "↖"; // Lewo-prosto
        } else if (angleDiff > 67.5 && angleDiff <= 112.5) {
            arrow = "←"; // Lewo
        } else if (angleDiff > 112.5 && angleDiff <= 157.5) {
            arrow = "↙"; // Lewo-tył
        } else if (angleDiff > 157.5 || angleDiff <= -157.5) {
            arrow = "↓"; // Tył
        } else if (angleDiff > -157.5 && angleDiff <= -112.5) {
            arrow = "↘"; // Prawo-tył
        } else if (angleDiff > -112.5 && angleDiff <= -67.5) {
            arrow = "→"; // Prawo
        } else {
            arrow = "↗"; // Prawo-prosto
        }

        // Formatuj odległość
        String distanceStr;
        // At 1000 or more the value is shown in thousands with one decimal (1234 gives "1.2" plus
        // the km suffix); below that it is truncated to a whole number (999.9 gives "999").
        if (distance >= 1000) {
            distanceStr = String.format("%.1f", distance / 1000) + Component.m_237115_("hud.waypoints.km").getString();
        } else {
            distanceStr = (int)distance + Component.m_237115_("hud.waypoints.m").getString();
        }

        // Zbuduj tekst: strzałka + ikona + nazwa + odległość
        String text = arrow + " " + waypoint.getIcon() + " " + waypoint.getName() + " [" + distanceStr + "]";
        int textWidth = mc.f_91062_.m_92895_(text);

        // Tło
        int x = screenWidth - textWidth - 10;
        graphics.m_280509_(x - 2, y - 2, x + textWidth + 2, y + 12, 0x80000000);

        // Tekst z kolorem waypointu
        graphics.m_280488_(mc.f_91062_, text, x, y, waypoint.getColor());
    }
}
