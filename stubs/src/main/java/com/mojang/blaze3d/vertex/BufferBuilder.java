// Stands in for the Minecraft/Forge class com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps every vertex it receives, in order. Nothing is uploaded or drawn.
 */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
            float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
    }

    private final List<Vertex> vertices = new ArrayList<>();

    @Override
    public void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
            float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        // Each vertex is kept as a record in a list, unlike Minecraft's builder, which writes it
        // into a byte buffer.
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, packedOverlay, packedLight, normalX, normalY, normalZ));
    }

    public List<Vertex> vertices() {
        return Collections.unmodifiableList(vertices);
    }
}
