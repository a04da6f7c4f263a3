// Stands in for the Minecraft/Forge interface net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * Builds a renderer from the client's renderer context.
 */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer) {
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
        }

        /** The layer baked into a ModelPart; throws for a layer that was never registered. */
        public ModelPart m_174023_(ModelLayerLocation location) {
            return modelSet.bakeLayer(location);
        }

        public ItemRenderer getItemRenderer() {
            return itemRenderer;
        }
    }
}
