/*
 * Writes item model JSON for the ninjaweapons namespace during data generation, producing one flat
 * generated model for each listed item. The data generator calls registerModels on this provider.
 * Each basicItem call makes an item/generated model whose single layer points at the texture
 * item/<registry path>. The ExistingFileHelper passed to the base class checks that each such
 * texture exists, so a missing image stops the run with an error instead of producing a model that
 * shows the missing-texture pattern.
 */
package net.mivitec.ninjaweapons.datagen.client;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class NinjaWeaponsItemModelProvider extends ItemModelProvider {

    public NinjaWeaponsItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "ninjaweapons", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // get() resolves each registry object, so these calls work only after the items are
        // registered. Models are keyed by registry path, so listing the same item twice reuses one
        // builder rather than writing a second file.
        basicItem(NinjaWeaponsItems.TEKKOUKAGI.get());
        basicItem(NinjaWeaponsItems.SHURIKEN.get());
        basicItem(NinjaWeaponsItems.TORIBIHOU.get());
        basicItem(NinjaWeaponsItems.TETSUBISHI.get());
        basicItem(NinjaWeaponsItems.MOKUBISHI.get());
        basicItem(NinjaWeaponsItems.HOUROKUHIYA.get());
        basicItem(NinjaWeaponsItems.TORIBIHOUFLAME.get());
        basicItem(NinjaWeaponsItems.HYOUROUGAN.get());
        basicItem(NinjaWeaponsItems.TEKAGI.get());
        basicItem(NinjaWeaponsItems.NINJA_SWORD.get());
        basicItem(NinjaWeaponsItems.EMBER.get());
        basicItem(NinjaWeaponsItems.UCHITAKE.get());
        basicItem(NinjaWeaponsItems.TORINOKO.get());
        basicItem(NinjaWeaponsItems.TORINOKO_BLACK.get());
        basicItem(NinjaWeaponsItems.DEBUG.get());
        basicItem(NinjaWeaponsItems.SUITON_MANUAL.get());
        basicItem(NinjaWeaponsItems.KATON_MANUAL.get());
        basicItem(NinjaWeaponsItems.DAHOU_MANUAL.get());
        basicItem(NinjaWeaponsItems.STARCH.get());
        basicItem(NinjaWeaponsItems.BLACK_GUN_POWDER.get());
        basicItem(NinjaWeaponsItems.KASHAKEN.get());
        basicItem(NinjaWeaponsItems.KIKATSUGAN.get());
        basicItem(NinjaWeaponsItems.ANSATSU_MANUAL.get());
        basicItem(NinjaWeaponsItems.HISHINGYOU_MANUAL.get());
        basicItem(NinjaWeaponsItems.FUNDOTSUBUTE.get());
        basicItem(NinjaWeaponsItems.KUNAI.get());
        basicItem(NinjaWeaponsItems.ENTON_MANUAL.get());
        basicItem(NinjaWeaponsItems.SHIKORO.get());
        basicItem(NinjaWeaponsItems.BOKKEN.get());
        basicItem(NinjaWeaponsItems.ONMITSU_MANUAL.get());
        basicItem(NinjaWeaponsItems.TAIKOKUHIYA.get());
        basicItem(NinjaWeaponsItems.BO_SHURIKEN.get());
        basicItem(NinjaWeaponsItems.DOKUKEN.get());
        basicItem(NinjaWeaponsItems.TESSEN.get());
        basicItem(NinjaWeaponsItems.TAKEYARI.get());
        basicItem(NinjaWeaponsItems.SAI.get());
        basicItem(NinjaWeaponsItems.JITTE.get());
    }
}
