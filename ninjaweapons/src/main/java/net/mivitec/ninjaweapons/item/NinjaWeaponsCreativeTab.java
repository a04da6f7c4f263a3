/*
 * Registers the mod's single creative-mode tab through a DeferredRegister. The tab shows the ninja
 * sword as its icon, takes its title from a translation key, and lists the mod's items in a fixed
 * order. register must be given the mod event bus during setup. Only then is the deferred entry
 * created when the creative-tab registry fires, and before that NINJA_WEAPONS_TAB has no value.
 */
package net.mivitec.ninjaweapons.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NinjaWeaponsCreativeTab {

    /**
     * The namespace "ninjaweapons" matches the modid used in the client event subscriber, so the
     * tab's id becomes ninjaweapons:ninja_weapons_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "ninjaweapons");

    /**
     * The icon and the item list are both lambdas, so NinjaWeaponsItems entries are only resolved
     * with .get() when the game asks for them. They are not resolved when this field is
     * initialised.
     */
    public static final RegistryObject<CreativeModeTab> NINJA_WEAPONS_TAB = CREATIVE_MODE_TABS.register("ninja_weapons_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(NinjaWeaponsItems.NINJA_SWORD.get()))
                    .m_257941_(Component.m_237115_("creativetab.ninja_weapons_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Each accept call appends one stack, so the order of these lines is the
                        // order of items in the tab; an item left out does not appear here.
                        pOutput.m_246326_(NinjaWeaponsItems.NINJA_SWORD.get());
                        pOutput.m_246326_(NinjaWeaponsItems.SAI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.JITTE.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TEKKOUKAGI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TESSEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TAKEYARI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.BOKKEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.SHIKORO.get());
                        pOutput.m_246326_(NinjaWeaponsItems.KUNAI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.SHURIKEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.KASHAKEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.BO_SHURIKEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.DOKUKEN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TETSUBISHI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.MOKUBISHI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.HOUROKUHIYA.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TAIKOKUHIYA.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TORIBIHOU.get());
                        pOutput.m_246326_(NinjaWeaponsItems.FUNDOTSUBUTE.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TEKAGI.get());
                        pOutput.m_246326_(NinjaWeaponsItems.UCHITAKE.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TORINOKO.get());
                        pOutput.m_246326_(NinjaWeaponsItems.TORINOKO_BLACK.get());
                        pOutput.m_246326_(NinjaWeaponsItems.HYOUROUGAN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.KIKATSUGAN.get());
                        pOutput.m_246326_(NinjaWeaponsItems.BLACK_GUN_POWDER.get());
                        pOutput.m_246326_(NinjaWeaponsItems.STARCH.get());
                        pOutput.m_246326_(NinjaWeaponsItems.SUITON_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.KATON_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.DAHOU_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.ANSATSU_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.HISHINGYOU_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.ENTON_MANUAL.get());
                        pOutput.m_246326_(NinjaWeaponsItems.ONMITSU_MANUAL.get());
                    }).m_257652_());

    /**
     * Call this once with the mod bus; registering the same DeferredRegister on a bus twice is
     * rejected.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
