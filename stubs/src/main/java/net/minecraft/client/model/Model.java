// Stands in for the Minecraft/Forge class net.minecraft.client.model.Model.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * A model that picks its render type from a texture and draws itself into a vertex consumer.
 */
public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderType) {
        this.renderType = renderType;
    }

    /** The render type for the texture. */
    public final RenderType m_103119_(ResourceLocation texture) {
        return this.renderType.apply(texture);
    }

    /** Draws the model into the consumer. */
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha);
}
