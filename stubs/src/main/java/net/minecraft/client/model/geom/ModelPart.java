// Stands in for the Minecraft/Forge class net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * A baked part: its boxes, its pose and its named children. Sizes and offsets stay in model
 * units; the renderer's PoseStack does all scaling.
 */
public final class ModelPart {
    private final float x;
    private final float y;
    private final float z;
    private final float xRot;
    private final float yRot;
    private final float zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = List.copyOf(cubes);
        this.children = Collections.unmodifiableMap(children);
        this.x = pose.x;
        this.y = pose.y;
        this.z = pose.z;
        this.xRot = pose.xRot;
        this.yRot = pose.yRot;
        this.zRot = pose.zRot;
    }

    /** The named child; a name it does not have fails. */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("this part has no child named " + name);
        }
        return child;
    }

    /** Draws this part's boxes, then its children, each inside this part's pose. */
    public void m_104306_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.translate(x, y, z);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            // Z, then Y, then X: the order chosen for the stand-in's part rotations.
            poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        PoseStack.Pose pose = poseStack.last();
        for (Cube cube : cubes) {
            cube.compile(pose, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /**
     * A box of six four-cornered faces. Each face takes the texture rectangle at the box's texture
     * offset with the face's own size (a plain layout chosen for the stand-in).
     */
    public static final class Cube {
        // Corner i has bit 0 set at max x, bit 1 at max y, bit 2 at max z.
        private static final int[][] FACES = {
                {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {
                {-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

        private final float minX;
        private final float minY;
        private final float minZ;
        private final float maxX;
        private final float maxY;
        private final float maxZ;
        private final float[][] uvs = new float[6][4];

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                float grow, int texWidth, int texHeight) {
            this.minX = x - grow;
            this.minY = y - grow;
            this.minZ = z - grow;
            this.maxX = x + width + grow;
            this.maxY = y + height + grow;
            this.maxZ = z + depth + grow;
            float[][] sizes = {{depth, height}, {depth, height}, {width, depth}, {width, depth}, {width, height}, {width, height}};
            for (int f = 0; f < 6; f++) {
                uvs[f][0] = texU / (float) texWidth;
                uvs[f][1] = texV / (float) texHeight;
                uvs[f][2] = (texU + sizes[f][0]) / texWidth;
                uvs[f][3] = (texV + sizes[f][1]) / texHeight;
            }
        }

        void compile(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay,
                float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.pose();
            Matrix3f normalMatrix = pose.normal();
            for (int f = 0; f < 6; f++) {
                Vector3f normal = new Vector3f(NORMALS[f]).mul(normalMatrix).normalize();
                float[] uv = uvs[f];
                float[][] corners = {{uv[0], uv[1]}, {uv[2], uv[1]}, {uv[2], uv[3]}, {uv[0], uv[3]}};
                for (int i = 0; i < 4; i++) {
                    int corner = FACES[f][i];
                    Vector4f pos = new Vector4f((corner & 1) != 0 ? maxX : minX, (corner & 2) != 0 ? maxY : minY,
                            (corner & 4) != 0 ? maxZ : minZ, 1.0F).mul(matrix);
                    consumer.vertex(pos.x, pos.y, pos.z, red, green, blue, alpha, corners[i][0], corners[i][1],
                            packedOverlay, packedLight, normal.x, normal.y, normal.z);
                }
            }
        }
    }
}
