// Stands in for the Minecraft/Forge class net.minecraft.client.model.geom.EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The client's layer definitions, baked into a fresh ModelPart each time one is asked for.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

    public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        layers.put(location, definition);
    }

    /** Fails for a layer nobody registered, as the game does. */
    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = layers.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("no layer definition was registered for " + location);
        }
        return definition.get().bakeRoot();
    }

    public Set<ModelLayerLocation> layers() {
        return Collections.unmodifiableSet(layers.keySet());
    }
}
