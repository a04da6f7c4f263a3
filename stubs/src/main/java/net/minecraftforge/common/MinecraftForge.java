// Stands in for the Minecraft/Forge class net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /**
     * The game's bus (the FORGE bus of @Mod.EventBusSubscriber): ticks, hurts, falls.
     */
    public static final IEventBus EVENT_BUS = new EventBus();
}
