// Stands in for the Minecraft/Forge class net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The one implementation of IForgeRegistry; ForgeRegistries creates them.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Codec<V> codec = new Codec<>() {
        @Override
        public DataResult<JsonElement> encodeStart(V input) {
            ResourceLocation key = getKey(input);
            if (key == null) {
                return DataResult.error("Not registered in " + registryKey.location() + ": " + input);
            }
            return DataResult.success(new JsonPrimitive(key.toString()));
        }

        @Override
        public DataResult<V> parse(JsonElement input) {
            if (!input.isJsonPrimitive() || !input.getAsJsonPrimitive().isString()) {
                return DataResult.error("Not an id: " + input);
            }
            V value = getValue(new ResourceLocation(input.getAsString()));
            if (value == null) {
                return DataResult.error("Unknown id " + input.getAsString() + " in " + registryKey.location());
            }
            return DataResult.success(value);
        }
    };

    ForgeRegistry(ResourceKey<Registry<V>> registryKey) {
        this.registryKey = registryKey;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return registryKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        V old = byKey.get(key);
        // Forge also rejects a null value and a value already held under another id, but this stub
        // accepts both.
        if (old != null && old != value) {
            throw new IllegalStateException("Duplicate registration of " + key + " in " + registryKey.location());
        }
        byKey.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown id gives null here for any registry, unlike Forge, whose defaulted registries
        // return their default entry instead.
        return byKey.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byKey.values());
    }

    @Override
    public Codec<V> getCodec() {
        return codec;
    }
}
