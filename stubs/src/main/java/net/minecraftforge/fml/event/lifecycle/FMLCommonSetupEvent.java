// Stands in for the Minecraft/Forge class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on each mod bus once registration is done.
 */
public class FMLCommonSetupEvent extends Event {
}
