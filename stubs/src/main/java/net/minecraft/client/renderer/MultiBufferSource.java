// Stands in for the Minecraft/Forge interface net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.item.ItemStack;

/**
 * Hands out one vertex consumer per render type.
 */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * Records what a renderer drew: one buffer of vertices per render type, in the order first
     * asked for, and the item stacks drawn with the pose they were drawn in.
     */
    class BufferSource implements MultiBufferSource {
        public record DrawnItem(ItemStack stack, Matrix4f pose) {
        }

        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        private final List<DrawnItem> items = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return buffers.computeIfAbsent(renderType, type -> new BufferBuilder());
        }

        public void addItem(ItemStack stack, Matrix4f pose) {
            items.add(new DrawnItem(stack, pose));
        }

        public Map<RenderType, BufferBuilder> buffers() {
            return Collections.unmodifiableMap(buffers);
        }

        public List<DrawnItem> items() {
            return Collections.unmodifiableList(items);
        }
    }
}
