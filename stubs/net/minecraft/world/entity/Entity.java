// Stand-in for Minecraft's Entity (not served here): a position and a yaw.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public double x;
    public double y;
    public double z;
    public float yaw; // degrees: 0 faces +Z, 90 faces -X

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public float m_146908_() {
        return yaw;
    }
}
