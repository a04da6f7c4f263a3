// Stands in for the Minecraft/Forge interface net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Entries by id, in registration order.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /**
     * Fails if the id already holds another value.
     */
    void register(ResourceLocation key, V value);

    /** The value's id, or null if it is not registered here. */
    ResourceLocation getKey(V value);

    /** The value under the id, or null. */
    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    /**
     * Writes a value as its id string and reads it back; an unregistered value or an unknown id
     * gives an error result.
     */
    Codec<V> getCodec();
}
