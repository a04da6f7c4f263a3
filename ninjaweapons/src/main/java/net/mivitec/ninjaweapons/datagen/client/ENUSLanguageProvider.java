/*
 * Generates the English (United States) language file for the ninjaweapons namespace during Forge
 * data generation. The constructor fixes the namespace and locale, and Forge then calls
 * addTranslations once to collect every key and display string before writing them out as a single
 * JSON file. Item and entity names are keyed through their registered objects, while tooltip lines
 * and the creative tab title use literal keys.
 */
package net.mivitec.ninjaweapons.datagen.client;

import java.util.Locale;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ENUSLanguageProvider extends LanguageProvider
{

    public ENUSLanguageProvider(PackOutput output) 
    {
        // Locale.US.toString() yields "en_US", and lowercasing it gives "en_us", the form
        // Minecraft expects for language file names. The output lands under
        // assets/ninjaweapons/lang/en_us.json, so the mod id string here must match the registered
        // namespace.
        super(output, "ninjaweapons", Locale.US.toString().toLowerCase());
    }

    /**
     * Forge's LanguageProvider keeps entries in a sorted map, so the written JSON is ordered by
     * key regardless of the call order below. Adding the same key twice makes the provider throw,
     * which aborts data generation. Each key, including every numbered tooltip line, may therefore
     * appear only once.
     */
    @Override
    protected void addTranslations()
    {
        // addItem resolves the item's description id from its registry entry, producing a key such
        // as item.ninjaweapons.<registry name>. Only the display text is written here, so the
        // spelling can differ freely from the registry name.
        addItem(NinjaWeaponsItems.TEKKOUKAGI, "Tekkokagi");
        addItem(NinjaWeaponsItems.SHURIKEN, "Shuriken");
        // Tooltip keys are plain literals with a numeric suffix per line, for example
        // tooltip.ninjaweapons.shuriken1 through shuriken4. The § prefix is Minecraft's formatting
        // code: §7 is gray, §2 dark green and §9 blue. If a key here is renamed, any lookup of the
        // old key will show the raw key text in game.
        add("tooltip.ninjaweapons.shuriken1", "§7When thrown:");
		add("tooltip.ninjaweapons.shuriken2", "§2 6 Attack Damage");
		add("tooltip.ninjaweapons.shuriken3", "");
		add("tooltip.ninjaweapons.shuriken4", "§7Damage halved after 1 second");
        addItem(NinjaWeaponsItems.TETSUBISHI, "Tetsubishi");
        add("tooltip.ninjaweapons.tetsubishi1", "§7When thrown:");
		add("tooltip.ninjaweapons.tetsubishi2", "§2 2 Attack Damage");
		add("tooltip.ninjaweapons.tetsubishi3", "§2 Apply Slowness I for 6 Seconds");
		add("tooltip.ninjaweapons.tetsubishi4", "");
		add("tooltip.ninjaweapons.tetsubishi5", "§7When used during sneaking:");
		add("tooltip.ninjaweapons.tetsubishi6", "§9 Throw forward");
        addItem(NinjaWeaponsItems.MOKUBISHI, "Mokubishi");
        add("tooltip.ninjaweapons.mokubishi1", "§7When thrown:");
		add("tooltip.ninjaweapons.mokubishi2", "§2 1 Attack Damage");
		add("tooltip.ninjaweapons.mokubishi3", "§2 Apply Slowness I for 2 Seconds");
		add("tooltip.ninjaweapons.mokubishi4", "");
		add("tooltip.ninjaweapons.mokubishi5", "§7When used during sneaking:");
		add("tooltip.ninjaweapons.mokubishi6", "§9 Throw forward");
        addItem(NinjaWeaponsItems.HOUROKUHIYA, "Horoku Hiya");
        addItem(NinjaWeaponsItems.TORIBIHOU, "Toribiho");
        // This key has no numeric suffix, unlike most tooltip keys, so it stands for a single
        // tooltip line.
        add("tooltip.ninjaweapons.toribiho", "§7Can be reloaded with Black Powder or Gunpowder");
        addItem(NinjaWeaponsItems.TEKAGI, "Tekagi");
        add("tooltip.ninjaweapons.tekagi1", "§7When held in both hands;");
		add("tooltip.ninjaweapons.tekagi2", "§9 +50% Wall Climbing Speed");
        addItem(NinjaWeaponsItems.HYOUROUGAN, "Hyorogan");
        addItem(NinjaWeaponsItems.NINJA_SWORD, "Ninja Sword");
        add("tooltip.ninjaweapons.ninja_sword1", "§7When offhand is empty:");
		add("tooltip.ninjaweapons.ninja_sword2", "§9 +3 Attack Damage");
		add("tooltip.ninjaweapons.ninja_sword3", "§9 +0.4 Attack Speed");
        addItem(NinjaWeaponsItems.UCHITAKE, "Uchitake");
        addItem(NinjaWeaponsItems.TORINOKO, "Torinoko");
        add("tooltip.ninjaweapons.torinoko1", "§7When used during sneaking:");
		add("tooltip.ninjaweapons.torinoko2", "§9 Throw 3 at the same time");
        // Two different items can share the display name "Torinoko" because their keys come from
        // separate registry entries. Only duplicate keys are rejected, not duplicate values.
        addItem(NinjaWeaponsItems.TORINOKO_BLACK, "Torinoko");
        addItem(NinjaWeaponsItems.SUITON_MANUAL, "Ninja Manual:Suiton");
        add("tooltip.ninjaweapons.suiton_manual", "§9+75% Swim Speed");
        addItem(NinjaWeaponsItems.KATON_MANUAL, "Ninja Manual:Katon");
        add("tooltip.ninjaweapons.katon_manual1", "§7When flames are present within a 6-block radius;");
		add("tooltip.ninjaweapons.katon_manual2", "§9 +20% Speed");
		add("tooltip.ninjaweapons.katon_manual3", "");
		add("tooltip.ninjaweapons.katon_manual4", "§7This effect lasts for 5 seconds after going out of range");
        addItem(NinjaWeaponsItems.DAHOU_MANUAL, "Ninja Manual:Daho");
        add("tooltip.ninjaweapons.dahou_manual1", "§9+2 Shuriken Damage");
		add("tooltip.ninjaweapons.dahou_manual2", "§9+25% Shuriken velocity");
		add("tooltip.ninjaweapons.dahou_manual3", "§9+1 second for Shuriken Damage to be halved");
        addItem(NinjaWeaponsItems.STARCH, "Starch");
        addItem(NinjaWeaponsItems.BLACK_GUN_POWDER, "Black Powder");
        addItem(NinjaWeaponsItems.KASHAKEN, "Kashaken");
        add("tooltip.ninjaweapons.kashaken1", "§7When thrown:");
		add("tooltip.ninjaweapons.kashaken2", "§2 7 Attack Damage");
		add("tooltip.ninjaweapons.kashaken3", "§2 Apply Burning for 6 Seconds");
		add("tooltip.ninjaweapons.kashaken4", "");
		add("tooltip.ninjaweapons.kashaken5", "§7Damage halved after 1 second");
        addItem(NinjaWeaponsItems.KIKATSUGAN, "Kikatsugan");
        add("tooltip.ninjaweapons.kikatsugan", "§7Removes Poison, Wither, Nausea, and Hunger");
        addItem(NinjaWeaponsItems.ANSATSU_MANUAL, "Ninja Manual:Ansatsu");
        add("tooltip.ninjaweapons.ansatsu_manual", "§9Double the damage inflicted on Mob from behind");
        addItem(NinjaWeaponsItems.HISHINGYOU_MANUAL, "Ninja Manual:Hishingyo");
        add("tooltip.ninjaweapons.hishingyou_manual", "§9No more falling damage up to 10 blocks high");
        addItem(NinjaWeaponsItems.FUNDOTSUBUTE, "Fundo Tsubute");
        add("tooltip.ninjaweapons.fundotsubute1", "§7When thrown:");
		// The tilde is literal text, so the line displays "4~1 Attack Damage" as written.
		add("tooltip.ninjaweapons.fundotsubute2", "§2 4~1 Attack Damage");
		add("tooltip.ninjaweapons.fundotsubute3", "");
		add("tooltip.ninjaweapons.fundotsubute4", "§7Attack Damage decreases with distance");
		addItem(NinjaWeaponsItems.KUNAI, "Kunai");
        add("tooltip.ninjaweapons.kunai1", "§7Same mining performance as Iron Shovel");
        add("tooltip.ninjaweapons.kunai2", "");
        add("tooltip.ninjaweapons.kunai3", "§7When thrown:");
        add("tooltip.ninjaweapons.kunai4", "§2 6 Attack Damage");
        addItem(NinjaWeaponsItems.ENTON_MANUAL, "Ninja Manual:Enton");
        add("tooltip.ninjaweapons.enton_manual1", "§7When within range of Torinoko smoke:");
        add("tooltip.ninjaweapons.enton_manual2", "§9 Disabling Blindness");
		add("tooltip.ninjaweapons.enton_manual3", "§9 +30% Speed");
        add("tooltip.ninjaweapons.enton_manual4", "");
        add("tooltip.ninjaweapons.enton_manual5", "§7This effect lasts for 5 seconds after going out of range");
        addItem(NinjaWeaponsItems.SHIKORO, "Shikoro");
        add("tooltip.ninjaweapons.shikoro1", "§7Same mining performance as Iron Axe");
        addItem(NinjaWeaponsItems.BOKKEN, "Bokken");
        addItem(NinjaWeaponsItems.ONMITSU_MANUAL, "Ninja Manual:Onmitsu");
        add("tooltip.ninjaweapons.onmitsu_manual1", "§7When sneaking:");
        add("tooltip.ninjaweapons.onmitsu_manual2", "§9 +200% Speed");
        addItem(NinjaWeaponsItems.TAIKOKUHIYA, "Taikoku Hiya");
        addItem(NinjaWeaponsItems.BO_SHURIKEN, "Bo Shuriken");
        add("tooltip.ninjaweapons.boshuriken1", "§7When thrown:");
        add("tooltip.ninjaweapons.boshuriken2", "§2 6 Attack Damage");
        add("tooltip.ninjaweapons.boshuriken3", "");
        add("tooltip.ninjaweapons.boshuriken4", "§7Damage halved after 1 second");
        addItem(NinjaWeaponsItems.DOKUKEN, "Dokuken");
        add("tooltip.ninjaweapons.dokuken1", "§7When thrown:");
        add("tooltip.ninjaweapons.dokuken2", "§2 6 Attack Damage");
        add("tooltip.ninjaweapons.dokuken3", "§2 50% chance to apply Poison I for 8 seconds");
        add("tooltip.ninjaweapons.dokuken4", "§2 10% chance to apply Poison II for 8 seconds");
        add("tooltip.ninjaweapons.dokuken5", "");
        add("tooltip.ninjaweapons.dokuken6", "§7Damage halved after 1 second");
        addItem(NinjaWeaponsItems.TESSEN, "Tessen");
        add("tooltip.ninjaweapons.tessen1", "§7Right-click to defend");
        addItem(NinjaWeaponsItems.TAKEYARI, "Takeyari");
        addItem(NinjaWeaponsItems.SAI, "Sai");
        addItem(NinjaWeaponsItems.JITTE, "Jitte");

        // addEntityType uses the entity type's description id, of the form
        // entity.ninjaweapons.<name>. Entity keys are therefore separate from item keys, which
        // lets a projectile reuse its item's display name without a duplicate-key failure.
        addEntityType(NinjaWeaponsEntities.THROWN_KUNAI, "Kunai");
        addEntityType(NinjaWeaponsEntities.SHURIKEN_PROJECTILE, "Shuriken");
        addEntityType(NinjaWeaponsEntities.KASHAKEN_PROJECTILE, "Kashaken");
        addEntityType(NinjaWeaponsEntities.TETSUBISHI_PROJECTILE, "Tetsubishi");
        addEntityType(NinjaWeaponsEntities.MOKUBISHI_PROJECTILE, "Mokubishi");
        addEntityType(NinjaWeaponsEntities.TORIBIHOU_FLAME_PROJECTILE, "Flame");
        addEntityType(NinjaWeaponsEntities.FUNDO_TSUBUTE_PROJECTILE, "Fundo Tsubute");
        addEntityType(NinjaWeaponsEntities.TAIKOKUHIYA_PROJECTILE, "Taikoku Hiya");
        addEntityType(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE, "Bo Shuriken");
        addEntityType(NinjaWeaponsEntities.DOKUKEN_PROJECTILE, "Dokuken");
        // The creative tab key is a hand-written literal rather than one derived from a registered
        // object. It must equal the translation key given when the tab is built, or the tab title
        // will show the raw key.
        add("creativetab.ninja_weapons_tab", "Ninja Weapons");
    }

}
