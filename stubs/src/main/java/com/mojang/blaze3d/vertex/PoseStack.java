// Stands in for the Minecraft/Forge class com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * A stack of JOML transforms. Push copies the top, pop drops it; scale, translate and mulPose
 * change the top.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    /** Pushes a copy of the top pose. */
    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(last().pose)));
    }

    /** Drops the top pose. */
    public void m_85849_() {
        if (poses.size() == 1) {
            throw new IllegalStateException("PoseStack popped more often than pushed");
        }
        poses.pop();
    }

    /** Scales the top pose. */
    public void m_85841_(float x, float y, float z) {
        last().pose.scale(x, y, z);
    }

    public void translate(double x, double y, double z) {
        last().pose.translate((float) x, (float) y, (float) z);
    }

    /** Rotates the top pose. */
    public void m_252781_(Quaternionf rotation) {
        last().pose.rotate(rotation);
    }

    public Pose last() {
        return poses.peek();
    }

    /** True when every push has been popped. */
    public boolean clear() {
        return poses.size() == 1;
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return pose;
        }

        /** The normal matrix of the pose (inverse transpose of its 3x3 part). */
        public Matrix3f normal() {
            return pose.normal(new Matrix3f());
        }
    }
}
