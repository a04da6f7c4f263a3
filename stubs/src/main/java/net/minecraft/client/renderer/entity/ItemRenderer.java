// Stands in for the Minecraft/Forge class net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;

/**
 * Gives renderers their vertex consumers and draws items. The stand-in has no item models, so
 * drawing an item records the stack and the pose it was drawn in on a recording buffer source.
 */
public class ItemRenderer {

    /**
     * The buffer for the render type; with foil, every vertex also goes to the
     * glint buffer. The stand-in has one glint layer, whatever isItem says.
     */
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType renderType, boolean isItem, boolean foil) {
        VertexConsumer main = buffer.getBuffer(renderType);
        if (!foil) {
            return main;
        }
        VertexConsumer glint = buffer.getBuffer(RenderType.glint());
        return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
            glint.vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz);
            main.vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz);
        };
    }

    public void renderStatic(ItemStack stack, int packedLight, int packedOverlay, PoseStack poseStack,
            MultiBufferSource buffer) {
        if (stack.m_41619_()) {
            return;
        }
        if (buffer instanceof MultiBufferSource.BufferSource source) {
            source.addItem(stack.m_41777_(), new Matrix4f(poseStack.last().pose()));
        }
    }
}
