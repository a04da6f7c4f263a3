package net.mivitec.ninjaweapons.event;

import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the mod event bus but declares no handlers, so it receives nothing.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.MOD)
public class NinjaWeaponsBusEvent {

}
