/*
 * Sets up mod-wide behaviour at load time through two handlers that the mod event bus calls on its
 * own schedule. One ties eight weapon items to dispenser behaviours; the other feeds five data
 * providers to the generator. The handlers share no state, and each resolves what it needs from
 * its own event.
 */
package net.mivitec.ninjaweapons.event;

import net.mivitec.ninjaweapons.datagen.client.ENUSLanguageProvider;
import net.mivitec.ninjaweapons.datagen.client.JAJPLanguageProvider;
import net.mivitec.ninjaweapons.datagen.client.NinjaWeaponsItemModelProvider;
import net.mivitec.ninjaweapons.datagen.server.NinjaWeaponsGlobalLootModifierProvider;
import net.mivitec.ninjaweapons.datagen.server.NinjaWeaponsRecipeProvider;
import net.mivitec.ninjaweapons.dispenser.BoShurikenDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.DokukenDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.FundotsubuteDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.HourokuhiyaDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.KashakenDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.KunaiDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.ShurikenDispenseBehavior;
import net.mivitec.ninjaweapons.dispenser.TaikokuhiyaDispenseBehavior;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Subscribed to the mod event bus, so its handlers receive the mod's loading events.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.MOD)
public class NinjaWeaponsBusEvent {

    /**
     * Common setup fires after registration, so the items resolve here. Each throwing and fire
     * item gets its dispenser behaviour.
     */
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Each item is read with get() and gets a fresh behaviour object of its own, so no
        // behaviour instance is shared between items; adding a weapon means adding one more line
        // in this form.
        DispenserBlock.m_52672_(NinjaWeaponsItems.SHURIKEN.get(), new ShurikenDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.KASHAKEN.get(), new KashakenDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.BO_SHURIKEN.get(), new BoShurikenDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.DOKUKEN.get(), new DokukenDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.KUNAI.get(), new KunaiDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.FUNDOTSUBUTE.get(), new FundotsubuteDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.HOUROKUHIYA.get(), new HourokuhiyaDispenseBehavior());
        DispenserBlock.m_52672_(NinjaWeaponsItems.TAIKOKUHIYA.get(), new TaikokuhiyaDispenseBehavior());
    }

    /**
     * Data generation hands over the providers: languages and item models are client data,
     * recipes and loot modifiers server data. The item model provider checks textures through
     * the event's ExistingFileHelper.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // Both the generator and the pack output come from this event, so this handler only works
        // inside a data generation run.
        DataGenerator generator = event.getGenerator();
        // All five providers receive this same PackOutput, so everything they generate lands in
        // one output tree.
        PackOutput packOutput = generator.getPackOutput();
        // The first argument gates the provider: when includeClient() is false for the run, this
        // provider is not executed, which keeps client assets out of server-only runs.
        generator.addProvider(event.includeClient(), new ENUSLanguageProvider(packOutput));
        generator.addProvider(event.includeClient(), new JAJPLanguageProvider(packOutput));
        generator.addProvider(event.includeClient(), new NinjaWeaponsItemModelProvider(packOutput, event.getExistingFileHelper()));
        // Recipes and loot modifiers are gated by includeServer() instead, so a client-only run
        // skips them.
        generator.addProvider(event.includeServer(), new NinjaWeaponsRecipeProvider(packOutput));
        generator.addProvider(event.includeServer(), new NinjaWeaponsGlobalLootModifierProvider(packOutput));
    }

}
