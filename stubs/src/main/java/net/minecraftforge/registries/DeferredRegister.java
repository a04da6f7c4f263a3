// Stands in for the Minecraft/Forge class net.minecraftforge.registries.DeferredRegister.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Collects a mod's entries for one registry and registers them, running each supplier, when the
 * mod bus it was given posts that registry's RegisterEvent.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;
    private boolean seenRegisterEvent;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * The entry gets the id modid:name.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("too late to add to " + registryKey.location() + ": its registration has already run");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<T> entry : entries.keySet()) {
            if (entry.getId().equals(id)) {
                throw new IllegalArgumentException("the id " + id + " is already taken");
            }
        }
        RegistryObject<I> ret = RegistryObject.create(id, registryKey);
        // A null supplier is stored here and only fails once the RegisterEvent calls it, unlike
        // Forge's DeferredRegister, which rejects a null supplier with requireNonNull on this
        // call.
        entries.put((RegistryObject<T>) ret, sup);
        return ret;
    }

    public void register(IEventBus bus) {
        if (registered) {
            throw new IllegalStateException("this register is already on an event bus");
        }
        registered = true;
        bus.register(new EventDispatcher());
    }

    private class EventDispatcher {
        @SubscribeEvent
        public void handleEvent(RegisterEvent event) {
            if (!event.getRegistryKey().equals(registryKey)) {
                return;
            }
            seenRegisterEvent = true;
            for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
                event.register(registryKey, e.getKey().getId(), () -> e.getValue().get());
            }
        }
    }
}
