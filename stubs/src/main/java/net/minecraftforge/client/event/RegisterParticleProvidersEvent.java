// Stands in for the Minecraft/Forge class net.minecraftforge.client.event.RegisterParticleProvidersEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Fired on a client so mods register particle providers with the particle engine (the mod reaches
 * it through Minecraft itself).
 */
public class RegisterParticleProvidersEvent extends Event {
}
