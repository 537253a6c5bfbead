// Stand-in for the game's ModelPart: a baked part with pose, visibility and children; drawing emits its box corners.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.builders.CubeListBuilder;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final List<CubeListBuilder.Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /**
     * Only sets the current pose; the game's ModelPart also keeps it as the initial pose that
     * resetPose restores.
     */
    public void setInitialPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        setRotation(pose.xRot(), pose.yRot(), pose.zRot());
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public List<CubeListBuilder.Cube> getCubes() { return cubes; }

    public void setRotation(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        setRotation(other.xRot, other.yRot, other.zRot);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) { render(poseStack, consumer, light, overlay, -1); }

    // Emits the eight corners of each visible box, in block units after the pose.
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16f, y / 16f, z / 16f);
        poseStack.last().rotateZYX(zRot, yRot, xRot);
        for (CubeListBuilder.Cube cube : cubes) {
            // Emits bare corner positions, with light, overlay and colour unused; the game's
            // ModelPart draws each box as six faces of four vertices with texture coordinates,
            // normals, light, overlay and colour.
            for (int corner = 0; corner < 8; corner++) {
                float cx = (corner & 1) == 0 ? cube.x() - cube.grow() : cube.x() + cube.width() + cube.grow();
                float cy = (corner & 2) == 0 ? cube.y() - cube.grow() : cube.y() + cube.height() + cube.grow();
                float cz = (corner & 4) == 0 ? cube.z() - cube.grow() : cube.z() + cube.depth() + cube.grow();
                Vector4f v = poseStack.last().transform(new Vector4f(cx / 16f, cy / 16f, cz / 16f, 1f));
                consumer.addVertex(v.x, v.y, v.z);
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, consumer, light, overlay, color);
        poseStack.popPose();
    }
}
