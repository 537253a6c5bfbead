// Stand-in for the game's CubeListBuilder: the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    // One box, its corner and size in model pixels, grown by its deformation.
    public record Cube(float x, float y, float z, float width, float height, float depth, float grow) {}

    final List<Cube> cubes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new Cube(x, y, z, width, height, depth, deformation.grow()));
        return this;
    }
}
