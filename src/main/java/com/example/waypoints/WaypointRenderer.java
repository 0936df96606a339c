/*
 * Draws each visible waypoint in the world as an icon with a name-and-distance label below it.
 * render skips when mc.f_91074_ or the manager is null and walks the manager's live list.
 * renderWaypoint places and scales one label, then restores the pose stack and depth test after
 * drawing.
 */
package com.example.waypoints;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class WaypointRenderer {
    public static void render(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || WaypointsMod.waypointManager == null) {
            return;
        }

        // Używaj camera, nie player bezpośrednio
        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();

        for (Waypoint waypoint : WaypointsMod.waypointManager.getWaypoints()) {
            if (!waypoint.isVisible()) continue;

            renderWaypoint(mc, poseStack, cameraPos, waypoint);
        }
    }

    private static void renderWaypoint(Minecraft mc, PoseStack poseStack, Vec3 cameraPos,
                                       Waypoint waypoint) {
        Vec3 waypointPos = waypoint.getPos();
        // Positions are offsets from cameraPos, so the translation below is taken relative to it.
        double distance = cameraPos.m_82554_(waypointPos);

        // Oblicz względną pozycję od kamery
        double x = waypointPos.f_82479_ - cameraPos.f_82479_;
        double y = waypointPos.f_82480_ - cameraPos.f_82480_ + 1.5; // +1.5 aby tekst był nad blokiem
        double z = waypointPos.f_82481_ - cameraPos.f_82481_;

        // Scale is distance times 0.001, clamped to 0.02 to 0.05: 10 gives 0.02, 30 gives 0.03,
        // and 100 or more gives 0.05.
        float scale = (float) Math.max(0.02, Math.min(0.05, distance * 0.001));

        // This m_85836_ is matched by the m_85849_ at the end, after the depth test is turned back
        // on.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);

        // Obróć w stronę kamery
        poseStack.m_252781_(mc.f_91063_.m_109153_().m_253121_());

        // Skala (ujemna dla poprawnej orientacji)
        poseStack.m_85841_(-scale, -scale, scale);

        Font font = mc.f_91062_;
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();

        // Wyłącz depth test, aby etykieta była widoczna przez bloki
        RenderSystem.disableDepthTest();

        // Ikona - wycentruj poziomo
        String icon = waypoint.getIcon();
        // Centred by shifting left by half its width; at y -10 the icon sits 10 units above the
        // label drawn at 0.
        font.m_271703_(
            icon,
            -font.m_92895_(icon) / 2f,
            -10f,
            waypoint.getColor(),
            false,
            matrix,
            buffer,
            Font.DisplayMode.SEE_THROUGH,
            0,
            0xF000F0
        );

        // Nazwa + odleglosc
        String distanceStr;
        // Same format as the HUD: 1234 becomes "1.2" plus the km suffix, and 999.9 becomes "999"
        // plus the m suffix.
        if (distance >= 1000) {
            distanceStr = String.format("%.1f", distance / 1000) + Component.m_237115_("hud.waypoints.km").getString();
        } else {
            distanceStr = (int)distance + Component.m_237115_("hud.waypoints.m").getString();
        }
        String label = waypoint.getName() + " [" + distanceStr + "]";
        font.m_271703_(
            label,
            -font.m_92895_(label) / 2f,
            0f,
            waypoint.getColor(),
            false,
            matrix,
            buffer,
            Font.DisplayMode.SEE_THROUGH,
            0x40000000,
            0xF000F0
        );

        // m_109911_ runs before enableDepthTest, while depth testing is still disabled.
        buffer.m_109911_();

        // Przywróć depth test
        RenderSystem.enableDepthTest();

        poseStack.m_85849_();
    }
}
