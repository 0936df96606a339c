/*
 * Holds one editable waypoint: a fixed UUID, a name, a position kept as three doubles, a colour
 * int, a visibility flag and an icon string, where the UUID is the only field with no setter.
 */
package com.example.waypoints;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public class Waypoint {
    private final UUID id;
    private String name;
    private double x;
    private double y;
    private double z;
    private int color;
    private boolean visible;
    private String icon;

    public Waypoint(String name, double x, double y, double z) {
        // A new waypoint gets a random UUID, colour 0xFFFFFFFF, visible set to true and the icon
        // "●"; the full constructor stores each value as given, with no checks for null.
        this(UUID.randomUUID(), name, x, y, z, 0xFFFFFFFF, true, "●");
    }

    public Waypoint(UUID id, String name, double x, double y, double z, int color, boolean visible, String icon) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.visible = visible;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Builds a new Vec3 from the current coordinates on each call, so a later setPosition does not
     * move a Vec3 that was already returned.
     */
    public Vec3 getPos() {
        return new Vec3(x, y, z);
    }
}
