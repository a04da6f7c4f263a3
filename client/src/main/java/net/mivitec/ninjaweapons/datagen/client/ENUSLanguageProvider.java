/*
 * Generates the mod's US English language file during data generation, mapping each item's name
 * key and each hand-written tooltip and creative-tab key to its English text. Forge's
 * LanguageProvider collects every pair added in addTranslations and writes them out as one JSON
 * file for the "ninjaweapons" namespace and this provider's locale. Item names are keyed by each
 * item's description id, while tooltip and tab keys are literal strings that must match the ones
 * the rest of the mod looks up.
 */
package net.mivitec.ninjaweapons.datagen.client;

import java.util.Locale;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ENUSLanguageProvider extends LanguageProvider {

    public ENUSLanguageProvider(PackOutput output) {
        // Locale.US.toString() gives "en_US", and lowercasing turns it into "en_us", the lowercase
        // form Minecraft uses to name language files.
        super(output, "ninjaweapons", Locale.US.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        //items
        this.addItem(NinjaWeaponsItems.TEKKOUKAGI, "Tekkokagi");
        this.addItem(NinjaWeaponsItems.SHURIKEN, "Shuriken");
        // "§7" is Minecraft's gray formatting code and "・" serves as a bullet, so each tooltip
        // line renders as a gray bulleted entry.
        this.add("tooltip.ninjaweapons.shuriken", "§7・Damage inflicted is halved after one second has elapsed since the throw");
        this.addItem(NinjaWeaponsItems.MAKIBISHI, "Makibishi");
        this.add("tooltip.ninjaweapons.makibishi", "§7・Normally thrown backward, but in a crouching position it is thrown forward");
        this.addItem(NinjaWeaponsItems.HOUROKUHIYA, "Horokuhiya");
        this.addItem(NinjaWeaponsItems.TORIBIHOU, "Toribiho");
        this.add("tooltip.ninjaweapons.toribiho", "§7・Can be reloaded with black powder or gunpowder");
        this.addItem(NinjaWeaponsItems.TEKAGI, "Tekagi");
        this.add("tooltip.ninjaweapons.tekagi", "§7・When held in both hands, it increases the speed of wall climbing by 1.5 times");
        this.addItem(NinjaWeaponsItems.HYOUROUGAN, "Hyorogan");
        this.addItem(NinjaWeaponsItems.NINJA_SWORD, "Ninja Sword");
        // This heading has no "§7", so it keeps the default tooltip color, while the two numbered
        // lines after it render gray beneath it.
        this.add("tooltip.ninjaweapons.ninja_sword1", "If offhand is empty");
        this.add("tooltip.ninjaweapons.ninja_sword2", "§7・Attack Damage increased by 3");
        this.add("tooltip.ninjaweapons.ninja_sword3", "§7・Attack Speed increased by 0.8");
        this.addItem(NinjaWeaponsItems.UCHITAKE, "Uchitake");
        this.addItem(NinjaWeaponsItems.TORINOKO, "Torinoko");
        this.add("tooltip.ninjaweapons.torinoko", "§7・Three can be thrown at the same time while crouching");
        this.addItem(NinjaWeaponsItems.SUITON_MANUAL, "Ninja Manual:Suiton");
        this.add("tooltip.ninjaweapons.suiton_manual", "§7・Swim Speed increased by 75%");
        this.addItem(NinjaWeaponsItems.KATON_MANUAL, "Ninja Manual:Katon");
        // Longer effects are split across numbered keys such as katon_manual1 and katon_manual2,
        // one key for each tooltip line.
        this.add("tooltip.ninjaweapons.katon_manual1", "§7・Movement speed increased by 20% if there is a flame within a 6 block radius");
        this.add("tooltip.ninjaweapons.katon_manual2", "§7・This effect lasts for 5 seconds after going out of range");
        this.addItem(NinjaWeaponsItems.DAHOU_MANUAL, "Ninja Manual:Daho");
        this.add("tooltip.ninjaweapons.dahou_manual1", "§7・Shuriken damage increased by 2");
        this.add("tooltip.ninjaweapons.dahou_manual2", "§7・Shuriken velocity is increased by 50%");
        this.add("tooltip.ninjaweapons.dahou_manual3", "§7・Shuriken damage will be halved in 2 seconds");
        this.addItem(NinjaWeaponsItems.STARCH, "Starch");
        this.addItem(NinjaWeaponsItems.BLACK_GUN_POWDER, "Black Powder");

        this.addItem(NinjaWeaponsItems.KASHAKEN, "Kashaken");
        this.add("tooltip.ninjaweapons.kashaken", "§7・Damage inflicted is halved after one second has elapsed since the throw");
        this.addItem(NinjaWeaponsItems.KIKATSUGAN, "Kikatsugan");
        this.add("tooltip.ninjaweapons.kikatsugan", "§7・Removes poison, wither, nausea, and hunger effects");
        this.addItem(NinjaWeaponsItems.ANSATSU_MANUAL, "Ninja Manual:Ansatsu");
        this.add("tooltip.ninjaweapons.ansatsu_manual", "§7・Double the damage inflicted on Mob from behind");
        this.addItem(NinjaWeaponsItems.HISHINGYOU_MANUAL, "Ninja Manual：Hishingyo");
        this.add("tooltip.ninjaweapons.hishingyou_manual", "§7・No more falling damage up to 10 blocks high");
        this.addItem(NinjaWeaponsItems.FUNDOTSUBUTE, "Fundotsubute");
        this.add("tooltip.ninjaweapons.fundotsubute", "§7・Damage goes down with distance");


        //tabs
        this.add("creativetab.ninja_weapons_tab", "Ninja Weapons");
    }
}
