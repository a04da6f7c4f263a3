// Stands in for the Minecraft/Forge interface com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

/**
 * Receives finished vertices: position (already through the pose), colour, texture coordinates,
 * overlay, light and normal.
 */
@FunctionalInterface
public interface VertexConsumer {
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
            float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ);
}
