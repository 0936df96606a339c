/*
 * Shows each waypoint from the shared manager as a text row with three buttons, plus Add and Close
 * at the bottom. refreshList runs when the widgets are built and again after each delete. It drops
 * the previous entries' buttons and rebuilds one WaypointEntry per waypoint. Adding and editing
 * open WaypointEditScreen, which returns to a new list screen.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointListScreen extends Screen {
    /**
     * Snapshot of the manager's list at the last refresh; render takes rows and waypoints from
     * here, not from the manager.
     */
    private List<WaypointEntry> entries = new ArrayList<>();
    
    public WaypointListScreen() {
        super(Component.m_237115_("screen.waypoints.title"));
    }
    
    @Override
    protected void m_7856_() {
        // Add/Close buttons
        m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.add"), btn -> {
            this.f_96541_.m_91152_(new WaypointEditScreen(null));
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 35, 95, 20).m_253136_());
        
        m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.close"), btn -> {
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 35, 95, 20).m_253136_());
        
        refreshList();
    }
    
    public void refreshList() {
        // Each old entry's three buttons go through m_169411_ before entries is cleared, mirroring
        // the m_142416_ calls made when they were created below.
        entries.forEach(entry -> {
            m_169411_(entry.toggleBtn);
            m_169411_(entry.editBtn);
            m_169411_(entry.deleteBtn);
        });
        entries.clear();
        
        List<Waypoint> waypoints = WaypointsMod.waypointManager.getWaypoints();
        // Rows start at y 50 and step by 25, so the third waypoint sits at y 100.
        int y = 50;
        
        for (Waypoint wp : waypoints) {
            WaypointEntry entry = new WaypointEntry(wp, y);
            entries.add(entry);
            m_142416_(entry.toggleBtn);
            m_142416_(entry.editBtn);
            m_142416_(entry.deleteBtn);
            y += 25;
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237115_("screen.waypoints.hud_hint"), this.f_96543_ / 2, 30, 0x888888);
        
        if (entries.isEmpty()) {
            // Shown only when the last refresh found no waypoints.
            graphics.m_280653_(this.f_96547_, Component.m_237115_("screen.waypoints.no_waypoints"), this.f_96543_ / 2, this.f_96544_ / 2, 0x888888);
        }
        
        for (WaypointEntry entry : entries) {
            Waypoint wp = entry.waypoint;
            int y = entry.y;
            
            // Each row gets a 300-pixel-wide band centered on the screen, running from y - 2 to y
            // + 18, with alpha 0x40.
            graphics.m_280509_(this.f_96543_ / 2 - 150, y - 2, this.f_96543_ / 2 + 150, y + 18, 0x40000000);
            graphics.m_280488_(this.f_96547_, wp.getIcon() + " " + wp.getName(), this.f_96543_ / 2 - 145, y + 4, wp.getColor());
            // %.0f rounds while the edit screen truncates, so an x of 10.6 is listed as X:11 but
            // opens for editing as 10.
            graphics.m_280488_(this.f_96547_, String.format("X:%.0f Y:%.0f Z:%.0f", wp.getX(), wp.getY(), wp.getZ()), this.f_96543_ / 2 - 20, y + 4, 0xAAAAAA);
        }
        
        super.m_88315_(graphics, mouseX, mouseY, delta);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
    
    /**
     * Not a static class, so its constructor can read the screen width and its delete handler can
     * call refreshList.
     */
    private class WaypointEntry {
        final Waypoint waypoint;
        final int y;
        final Button toggleBtn;
        final Button editBtn;
        final Button deleteBtn;
        
        WaypointEntry(Waypoint waypoint, int y) {
            this.waypoint = waypoint;
            this.y = y;
            // The three buttons sit at width/2 + 80, + 102 and + 124, each 20 wide and 18 tall, on
            // the row's y.
            int btnX = WaypointListScreen.this.f_96543_ / 2 + 80;
            
            toggleBtn = Button.m_253074_(
                Component.m_237115_(waypoint.isVisible() ? "screen.waypoints.visible" : "screen.waypoints.hidden"),
                btn -> {
                    // Visibility is flipped and saved before the label is rebuilt, so the label
                    // shows the new state.
                    waypoint.setVisible(!waypoint.isVisible());
                    WaypointsMod.waypointManager.save();
                    btn.m_93666_(Component.m_237115_(waypoint.isVisible() ? "screen.waypoints.visible" : "screen.waypoints.hidden"));
                }
            ).m_252987_(btnX, y, 20, 18).m_253136_();
            
            editBtn = Button.m_253074_(Component.m_237115_("screen.waypoints.edit_short"), btn -> {
                WaypointListScreen.this.f_96541_.m_91152_(new WaypointEditScreen(waypoint));
            }).m_252987_(btnX + 22, y, 20, 18).m_253136_();
            
            deleteBtn = Button.m_253074_(Component.m_237115_("screen.waypoints.delete_short"), btn -> {
                // Removes the waypoint and rebuilds at once, which moves every later row up by 25.
                WaypointsMod.waypointManager.removeWaypoint(waypoint);
                refreshList();
            }).m_252987_(btnX + 44, y, 20, 18).m_253136_();
        }
    }
}
