// Stands in for the Minecraft/Forge class net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a part's boxes, each with the texture offset set before it.
 */
public class CubeListBuilder {
    record Box(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow) {
    }

    private final List<Box> boxes = new ArrayList<>();
    private int texU;
    private int texV;

    /** An empty list. */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** Sets the texture offset for the boxes added after it. */
    public CubeListBuilder m_171514_(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    /** Adds a box: corner, size, and how far it grows on every side. */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth,
            CubeDeformation deformation) {
        boxes.add(new Box(texU, texV, x, y, z, width, height, depth, deformation.grow));
        return this;
    }

    List<Box> boxes() {
        return List.copyOf(boxes);
    }
}
