// Stand-in for Mojang's VertexConsumer: receives the vertices a draw call makes.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
}
