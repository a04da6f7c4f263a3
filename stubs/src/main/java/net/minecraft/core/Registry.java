// Stands in for the Minecraft/Forge interface net.minecraft.core.Registry.
package net.minecraft.core;

/**
 * Only names the value type of a registry key, ResourceKey<Registry<T>>; the registries
 * themselves are the Forge registries (net.minecraftforge.registries.ForgeRegistries).
 */
public interface Registry<T> {
}
