// Stands in for the Minecraft/Forge interface net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
     * Registering the same target again does nothing.
     */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /**
     * Hands the event to every listener whose event type it is an instance of, in the order they
     * were added, and stops once it is cancelled. Returns true if it was cancelled.
     */
    boolean post(Event event);
}
