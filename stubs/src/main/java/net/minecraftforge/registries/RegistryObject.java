// Stands in for the Minecraft/Forge class net.minecraftforge.registries.RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A handle on the entry an id will hold in a registry: get() looks it up, and fails until the
 * entry has been registered.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) {
        return new RegistryObject<>(name, registryKey);
    }

    @SuppressWarnings("unchecked")
    private T value() {
        return ForgeRegistries.getRegistry((ResourceKey<Registry<T>>) (ResourceKey<?>) registryKey).getValue(name);
    }

    @Override
    public T get() {
        T value = value();
        if (value == null) {
            throw new NullPointerException("nothing has been registered yet under " + name);
        }
        return value;
    }

    public ResourceLocation getId() {
        return name;
    }

}
