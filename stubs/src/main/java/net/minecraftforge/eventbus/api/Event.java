// Stands in for the Minecraft/Forge class net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

/**
 * Base of every event posted on a bus. Nothing the mod does cancels an event, so the stand-in
 * models no cancelling.
 */
public class Event {
}
