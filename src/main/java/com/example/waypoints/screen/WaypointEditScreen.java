/*
 * Form screen that both creates and edits one waypoint; a null waypoint means a new one and
 * selects the title and the starting field values. The widget-building method lays out several
 * controls: name, coordinate and color rows, ten icon buttons, a button that copies values from
 * f_91074_, and save and cancel. save parses every field and packs an ARGB color. It then either
 * mutates the existing waypoint and saves the manager, or adds a new waypoint, and finally opens a
 * fresh WaypointListScreen. Cancel opens a new list screen without touching any waypoint.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointEditScreen extends Screen {
    /**
     * Null when creating, otherwise the object that save mutates in place.
     */
    private final Waypoint waypoint;
    private EditBox nameField;
    private EditBox xField;
    private EditBox yField;
    private EditBox zField;
    private EditBox rField;
    private EditBox gField;
    private EditBox bField;
    
    /**
     * A waypoint's stored icon is matched against this array by string equality, and save always
     * writes one of these entries.
     */
    private static final String[] ICONS = {"●", "◆", "★", "♦", "♥", "⬤", "◉", "⊙", "✦", "✿"};
    /**
     * Stays 0 when the edited waypoint's icon is not in ICONS, so saving then replaces that icon
     * with the first entry.
     */
    private int selectedIcon = 0;
    
    public WaypointEditScreen(Waypoint waypoint) {
        super(waypoint == null ? Component.m_237115_("screen.waypoints.new_waypoint") : Component.m_237115_("screen.waypoints.edit_waypoint"));
        this.waypoint = waypoint;
    }
    
    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;
        // The rows are at y 50 (name), 80 (coordinates), 110 (color) and 140 (icons), then 170 and
        // 195 for the button rows. The labels drawn in m_88315_ sit 12 pixels above each of the
        // first four rows.
        int y = 50;
        
        // Name field
        nameField = new EditBox(this.f_96547_, cx - 100, y, 200, 20, Component.m_237113_(""));
        nameField.m_94199_(32);
        if (waypoint != null) {
            nameField.m_94144_(waypoint.getName());
        }
        m_142416_(nameField);
        y += 30;
        
        // Coordinate fields
        xField = new EditBox(this.f_96547_, cx - 100, y, 60, 20, Component.m_237113_("X"));
        yField = new EditBox(this.f_96547_, cx - 30, y, 60, 20, Component.m_237113_("Y"));
        zField = new EditBox(this.f_96547_, cx + 40, y, 60, 20, Component.m_237113_("Z"));
        
        if (waypoint != null) {
            // The int cast truncates toward zero, so an x of -3.7 is shown as -3 and 10.6 as 10.
            xField.m_94144_(String.valueOf((int)waypoint.getX()));
            yField.m_94144_(String.valueOf((int)waypoint.getY()));
            zField.m_94144_(String.valueOf((int)waypoint.getZ()));
        } else if (f_96541_.f_91074_ != null) {
            xField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20185_()));
            yField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20186_()));
            zField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20189_()));
        }
        m_142416_(xField);
        m_142416_(yField);
        m_142416_(zField);
        y += 30;
        
        // Color fields
        rField = new EditBox(this.f_96547_, cx - 100, y, 60, 20, Component.m_237113_("R"));
        gField = new EditBox(this.f_96547_, cx - 30, y, 60, 20, Component.m_237113_("G"));
        bField = new EditBox(this.f_96547_, cx + 40, y, 60, 20, Component.m_237113_("B"));
        
        if (waypoint != null) {
            int color = waypoint.getColor();
            // Unpacks the channels: for 0xFF3366CC, red is 0x33 = 51, green 0x66 = 102 and blue
            // 0xCC = 204. The alpha byte is dropped here and added back as 0xFF on save.
            rField.m_94144_(String.valueOf((color >> 16) & 0xFF));
            gField.m_94144_(String.valueOf((color >> 8) & 0xFF));
            bField.m_94144_(String.valueOf(color & 0xFF));
        } else {
            rField.m_94144_("255");
            gField.m_94144_("255");
            bField.m_94144_("255");
        }
        m_142416_(rField);
        m_142416_(gField);
        m_142416_(bField);
        y += 30;
        
        // Icon selection
        for (int i = 0; i < ICONS.length; i++) {
            // Java lambdas can only capture effectively final locals, so the changing loop
            // variable is copied first.
            final int idx = i;
            m_142416_(Button.m_253074_(Component.m_237113_(ICONS[i]), btn -> {
                selectedIcon = idx;
            }).m_252987_(cx - 100 + i * 22, y, 20, 20).m_253136_());
        }
        if (waypoint != null) {
            for (int i = 0; i < ICONS.length; i++) {
                if (ICONS[i].equals(waypoint.getIcon())) {
                    selectedIcon = i;
                    break;
                }
            }
        }
        y += 30;
        
        // My position button
        m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.my_position"), btn -> {
            // Reads f_91074_ at click time and overwrites all three coordinate fields, discarding
            // anything typed there; nothing changes if it is null.
            if (f_96541_.f_91074_ != null) {
                xField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20185_()));
                yField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20186_()));
                zField.m_94144_(String.valueOf((int)f_96541_.f_91074_.m_20189_()));
            }
        }).m_252987_(cx - 100, y, 200, 20).m_253136_());
        y += 25;
        
        // Save/Cancel buttons
        m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.save"), btn -> {
            save();
        }).m_252987_(cx - 100, y, 95, 20).m_253136_());
        
        m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.cancel"), btn -> {
            // Nothing is written until save runs, so cancelling discards every field edit.
            f_96541_.m_91152_(new WaypointListScreen());
        }).m_252987_(cx + 5, y, 95, 20).m_253136_());
    }
    
    private void save() {
        try {
            // Spaces are trimmed, and a name that is empty after trimming becomes the translated
            // default name.
            String name = nameField.m_94155_().trim();
            if (name.isEmpty()) name = Component.m_237115_("screen.waypoints.default_name").getString();
            
            // All six fields are parsed before any waypoint is touched. One unparsable field
            // therefore leaves the waypoint and manager unchanged; the catch only logs, and the
            // screen stays open.
            double x = Double.parseDouble(xField.m_94155_());
            double y = Double.parseDouble(yField.m_94155_());
            double z = Double.parseDouble(zField.m_94155_());
            int r = Integer.parseInt(rField.m_94155_());
            int g = Integer.parseInt(gField.m_94155_());
            int b = Integer.parseInt(bField.m_94155_());
            // Packs the channels under an opaque alpha byte: r 255, g 128, b 0 gives 0xFFFF8000.
            int color = (r << 16) | (g << 8) | b | 0xFF000000;
            
            // An edit mutates the waypoint and then saves the manager explicitly. A new waypoint
            // goes to addWaypoint with no separate save call here.
            if (waypoint != null) {
                waypoint.setName(name);
                waypoint.setPosition(x, y, z);
                waypoint.setColor(color);
                waypoint.setIcon(ICONS[selectedIcon]);
                WaypointsMod.waypointManager.save();
            } else {
                Waypoint wp = new Waypoint(name, x, y, z);
                wp.setColor(color);
                wp.setIcon(ICONS[selectedIcon]);
                WaypointsMod.waypointManager.addWaypoint(wp);
            }
            
            // Reached only after every field parsed; the new list screen rebuilds its rows from
            // the manager.
            f_96541_.m_91152_(new WaypointListScreen());
        } catch (NumberFormatException e) {
            WaypointsMod.LOGGER.error("Invalid input");
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        
        graphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_name"), this.f_96543_ / 2 - 100, 38, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_coords"), this.f_96543_ / 2 - 100, 68, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_color"), this.f_96543_ / 2 - 100, 98, 0xAAAAAA);
        graphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_icon"), this.f_96543_ / 2 - 100, 128, 0xAAAAAA);
        
        super.m_88315_(graphics, mouseX, mouseY, delta);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
