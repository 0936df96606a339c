// Stand-in for Minecraft's Camera (not served here): at the player's position, turned by the player's yaw.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    public Vec3 m_90583_() {
        return Minecraft.m_91087_().f_91074_.m_20182_();
    }

    public Quaternionf m_253121_() {
        return new Quaternionf().rotationY((float) Math.toRadians(-Minecraft.m_91087_().f_91074_.m_146908_()));
    }
}
