// Stands in for the Minecraft/Forge class net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * The client: its particle engine, its model layers, its item renderer and the renderer
 * providers registered for entity types. Nothing is drawn on a screen.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The client's particle engine. */
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final EntityModelSet entityModels = new EntityModelSet();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    private final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new LinkedHashMap<>();

    private Minecraft() {
    }

    /** The client. */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public <T extends Entity> void registerRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        rendererProviders.put(type, provider);
    }

    public Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders() {
        return Collections.unmodifiableMap(rendererProviders);
    }

    /** Builds the renderer registered for the type from a fresh renderer context. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) rendererProviders.get(type);
        if (provider == null) {
            throw new IllegalStateException("No renderer registered for " + type);
        }
        return provider.create(new EntityRendererProvider.Context(entityModels, itemRenderer));
    }
}
