// Stands in for the Minecraft/Forge class net.minecraftforge.fml.ModContainer.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * A loaded mod: its id, the constructed @Mod instance, its mod event bus and its
 * @Mod.EventBusSubscriber classes.
 */
public class ModContainer {
    private final String modId;
    private final Object mod;
    private final IEventBus eventBus;
    private final List<Class<?>> subscribers;

    ModContainer(String modId, Object mod, IEventBus eventBus, List<Class<?>> subscribers) {
        this.modId = modId;
        this.mod = mod;
        this.eventBus = eventBus;
        this.subscribers = List.copyOf(subscribers);
    }

    public String getModId() {
        return modId;
    }

    public Object getMod() {
        return mod;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public List<Class<?>> getSubscribers() {
        return subscribers;
    }
}
