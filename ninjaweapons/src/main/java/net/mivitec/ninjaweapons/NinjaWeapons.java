package net.mivitec.ninjaweapons;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsCreativeTab;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.mivitec.ninjaweapons.loot.NinjaWeaponsLootModifiers;
import net.mivitec.ninjaweapons.particle.NinjaWeaponsParticles;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. The value must match the modId in mods.toml.
 */
@Mod("ninjaweapons")
public class NinjaWeapons {

    /**
     * Hands every register of the mod the mod event bus, which fires their registry events after
     * construction. A register left out here never registers its entries.
     */
    public NinjaWeapons() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        NinjaWeaponsItems.register(modEventBus);
        NinjaWeaponsEntities.register(modEventBus);
        NinjaWeaponsParticles.register(modEventBus);
        NinjaWeaponsCreativeTab.register(modEventBus);
        NinjaWeaponsLootModifiers.register(modEventBus);
    }
}
