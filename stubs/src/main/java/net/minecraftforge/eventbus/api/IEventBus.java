// Stands in for the Minecraft/Forge interface net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
     * Registering the same target again does nothing.
     */
    void register(Object target);

    /**
     * Hands the event to every listener whose event type it is an instance of, in the order they
     * were added.
     */
    void post(Event event);
}
