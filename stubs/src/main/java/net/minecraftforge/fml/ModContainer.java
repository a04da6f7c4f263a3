// Stands in for the Minecraft/Forge class net.minecraftforge.fml.ModContainer.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

/** A loaded mod: its mod event bus and its @Mod.EventBusSubscriber classes. */
public class ModContainer {
    private final IEventBus eventBus;
    private final List<Class<?>> subscribers;

    ModContainer(IEventBus eventBus, List<Class<?>> subscribers) {
        this.eventBus = eventBus;
        this.subscribers = List.copyOf(subscribers);
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public List<Class<?>> getSubscribers() {
        return subscribers;
    }
}
