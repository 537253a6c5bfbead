// Stand-in for Mojang's PoseStack: a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack popped past its base");
        poses.pop();
    }

    public void translate(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }

    public void mulPose(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public Matrix4f last() { return poses.peek(); }

    // True when only the base pose is left, as after balanced pushes and pops.
    public boolean clear() { return poses.size() == 1; }
}
