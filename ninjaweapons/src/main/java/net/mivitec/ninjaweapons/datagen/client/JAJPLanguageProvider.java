/*
 * Builds the Japanese (ja_jp) language file for the ninjaweapons namespace during data generation.
 * It maps each item's and entity type's translation key, plus the tooltip lines and the
 * creative-tab title, to Japanese text. The constructor fixes the namespace and locale. The data
 * generator then calls addTranslations, which fills the map that the Forge LanguageProvider base
 * class writes out as JSON. Each key may be added only once, because the base class rejects a
 * repeated key and the run fails.
 */
package net.mivitec.ninjaweapons.datagen.client;

import java.util.Locale;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Keeps no state of its own; everything it produces is gathered by the base class from the add
 * calls in addTranslations.
 */
public class JAJPLanguageProvider extends LanguageProvider {

    public JAJPLanguageProvider(PackOutput output) {
        // Locale.JAPAN prints as "ja_JP", and lowercasing gives "ja_jp", the form Minecraft uses
        // for language file names. The output therefore lands at
        // assets/ninjaweapons/lang/ja_jp.json.
        super(output, "ninjaweapons", Locale.JAPAN.toString().toLowerCase());
    }

    /**
     * addItem and addEntityType call get() on the registry supplier and key the text on its
     * description id, so the key follows the registry name instead of being typed out. Plain add
     * writes the literal key given. Because get() is called here, every referenced object must
     * already be registered when the generator runs this method.
     */
    @Override
    protected void addTranslations() {
        addItem(NinjaWeaponsItems.TEKKOUKAGI, "手甲鉤");

        addItem(NinjaWeaponsItems.SHURIKEN, "手裏剣");
        // Values begin with Minecraft's section-sign formatting codes: §7 (gray) marks condition
        // headers, §2 (dark green) marks stats applied on a thrown hit, and §9 (blue) marks
        // passive effects. The space after a code indents that line under its header.
        add("tooltip.ninjaweapons.shuriken1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.shuriken2", "§2 6 攻撃力");
        // An empty value gives a tooltip line with no text, which separates the stat lines above
        // from the note that follows.
        add("tooltip.ninjaweapons.shuriken3", "");
        add("tooltip.ninjaweapons.shuriken4", "§7投げてから1秒経過すると与えるダメージが半減する");

        addItem(NinjaWeaponsItems.TETSUBISHI, "鉄菱");
        add("tooltip.ninjaweapons.tetsubishi1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.tetsubishi2", "§2 2 攻撃力");
        add("tooltip.ninjaweapons.tetsubishi3", "§2 移動速度低下Iを6秒間付与する");
        add("tooltip.ninjaweapons.tetsubishi4", "");
        // The numbered suffix makes a separate key for each tooltip line, so these six keys hold
        // six independent lines of text.
        add("tooltip.ninjaweapons.tetsubishi5", "§7スニーキング状態で使用したとき：");
        add("tooltip.ninjaweapons.tetsubishi6", "§9 前方に投げる");

        addItem(NinjaWeaponsItems.MOKUBISHI, "木菱");
        add("tooltip.ninjaweapons.mokubishi1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.mokubishi2", "§2 1 攻撃力");
        add("tooltip.ninjaweapons.mokubishi3", "§2 移動速度低下Iを2秒間付与する");
        add("tooltip.ninjaweapons.mokubishi4", "");
        add("tooltip.ninjaweapons.mokubishi5", "§7スニーキング状態で使用したとき：");
        add("tooltip.ninjaweapons.mokubishi6", "§9 前方に投げる");

        addItem(NinjaWeaponsItems.HOUROKUHIYA, "焙烙火矢");
        addItem(NinjaWeaponsItems.TORIBIHOU, "捕火方");
        // This key is written out literally, so it must match, character for character, the key
        // that the tooltip lookup asks for.
        add("tooltip.ninjaweapons.toribiho", "§7黒色火薬か火薬で再装填が可能");
        addItem(NinjaWeaponsItems.TEKAGI, "手鉤");
        add("tooltip.ninjaweapons.tekagi1", "§7両手に持ったとき：");
        add("tooltip.ninjaweapons.tekagi2", "§9 壁を登る速度が50%上昇する");
        addItem(NinjaWeaponsItems.HYOUROUGAN, "兵糧丸");
        addItem(NinjaWeaponsItems.NINJA_SWORD, "忍刀");
        add("tooltip.ninjaweapons.ninja_sword1", "§7オフハンドに何も持っていないとき：");
        add("tooltip.ninjaweapons.ninja_sword2", "§9 攻撃力が3増加する");
        add("tooltip.ninjaweapons.ninja_sword3", "§9 攻撃速度が0.4増加する");

        addItem(NinjaWeaponsItems.UCHITAKE, "打竹");
        addItem(NinjaWeaponsItems.TORINOKO, "鳥の子");
        add("tooltip.ninjaweapons.torinoko1", "§7スニーキング状態で使用したとき：");
        add("tooltip.ninjaweapons.torinoko2", "§9 3個同時に投げる");

        // Two item keys may map to identical text; only the keys themselves have to be unique.
        addItem(NinjaWeaponsItems.TORINOKO_BLACK, "鳥の子");

        addItem(NinjaWeaponsItems.SUITON_MANUAL, "忍術書：水遁の術");
        add("tooltip.ninjaweapons.suiton_manual", "§9水中での移動速度が75%上昇する");

        addItem(NinjaWeaponsItems.KATON_MANUAL, "忍術書：火遁の術");
        add("tooltip.ninjaweapons.katon_manual1", "§7半径6ブロック以内に炎があるとき：");
        add("tooltip.ninjaweapons.katon_manual2", "§9 移動速度が20%上昇する");
        add("tooltip.ninjaweapons.katon_manual3", "");
        add("tooltip.ninjaweapons.katon_manual4", "§7この効果は範囲外に出ても5秒間持続する");

        addItem(NinjaWeaponsItems.DAHOU_MANUAL, "忍術書：打法");
        add("tooltip.ninjaweapons.dahou_manual1", "§9手裏剣のダメージが2増加する");
        add("tooltip.ninjaweapons.dahou_manual2", "§9手裏剣の弾速が25%増加する");
        add("tooltip.ninjaweapons.dahou_manual3", "§9手裏剣のダメージが半減するまでの時間が2秒になる");

        addItem(NinjaWeaponsItems.STARCH, "でん粉");
        addItem(NinjaWeaponsItems.BLACK_GUN_POWDER, "黒色火薬");

        addItem(NinjaWeaponsItems.KASHAKEN, "火車剣");
        add("tooltip.ninjaweapons.kashaken1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.kashaken2", "§2 7 攻撃力");
        add("tooltip.ninjaweapons.kashaken3", "§2 炎上効果を6秒間付与する");
        add("tooltip.ninjaweapons.kashaken4", "");
        add("tooltip.ninjaweapons.kashaken5", "§7投げてから1秒経過すると与えるダメージが半減する");

        addItem(NinjaWeaponsItems.KIKATSUGAN, "飢渇丸");
        add("tooltip.ninjaweapons.kikatsugan", "§7毒、衰弱、吐き気、空腹を解除する");
        addItem(NinjaWeaponsItems.ANSATSU_MANUAL, "忍術書：暗殺");
        add("tooltip.ninjaweapons.ansatsu_manual", "§9背後から与えるダメージが2倍になる");
        addItem(NinjaWeaponsItems.HISHINGYOU_MANUAL, "忍術書：飛神行");
        add("tooltip.ninjaweapons.hishingyou_manual", "§9高さ10ブロックまで落下ダメージを受けなくなる");
        addItem(NinjaWeaponsItems.FUNDOTSUBUTE, "分銅つぶて");
        add("tooltip.ninjaweapons.fundotsubute1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.fundotsubute2", "§2 4\uff5e1 攻撃力");
        add("tooltip.ninjaweapons.fundotsubute3", "");
        add("tooltip.ninjaweapons.fundotsubute4", "§7飛距離に応じて与えるダメージが減少する");

        addItem(NinjaWeaponsItems.KUNAI, "クナイ");
        add("tooltip.ninjaweapons.kunai1", "§7鉄のシャベルと同等の採掘性能");
        add("tooltip.ninjaweapons.kunai2", "");
        add("tooltip.ninjaweapons.kunai3", "§7投擲したとき：");
        add("tooltip.ninjaweapons.kunai4", "§2 6 攻撃力");

        addItem(NinjaWeaponsItems.ENTON_MANUAL, "忍術書：煙遁の術");
        add("tooltip.ninjaweapons.enton_manual1", "§7鳥の子の煙の範囲内にいるとき：");
        add("tooltip.ninjaweapons.enton_manual2", "§9 盲目を無効化する");
        add("tooltip.ninjaweapons.enton_manual3", "§9 移動速度が30%上昇する");
        add("tooltip.ninjaweapons.enton_manual4", "");
        add("tooltip.ninjaweapons.enton_manual5", "§7この効果は範囲外に出ても5秒間持続する");

        addItem(NinjaWeaponsItems.SHIKORO, "錣");
        add("tooltip.ninjaweapons.shikoro1", "§7鉄の斧と同等の採掘性能");
        addItem(NinjaWeaponsItems.BOKKEN, "木刀");
        addItem(NinjaWeaponsItems.ONMITSU_MANUAL, "忍術書：隠密");
        add("tooltip.ninjaweapons.onmitsu_manual1", "§7スニーキング状態のとき：");
        add("tooltip.ninjaweapons.onmitsu_manual2", "§9 移動速度が200%上昇する");

        addItem(NinjaWeaponsItems.TAIKOKUHIYA, "大国火矢");
        addItem(NinjaWeaponsItems.BO_SHURIKEN, "棒手裏剣");
        add("tooltip.ninjaweapons.boshuriken1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.boshuriken2", "§2 6 攻撃力");
        add("tooltip.ninjaweapons.boshuriken3", "");
        add("tooltip.ninjaweapons.boshuriken4", "§7投げてから1秒経過すると与えるダメージが半減する");

        addItem(NinjaWeaponsItems.DOKUKEN, "毒剣");
        add("tooltip.ninjaweapons.dokuken1", "§7投擲したとき：");
        add("tooltip.ninjaweapons.dokuken2", "§2 6 攻撃力");
        add("tooltip.ninjaweapons.dokuken3", "§2 50%の確率で毒Iを8秒間付与する");
        add("tooltip.ninjaweapons.dokuken4", "§2 10%の確率で毒IIを8秒間付与する");
        add("tooltip.ninjaweapons.dokuken5", "");
        add("tooltip.ninjaweapons.dokuken6", "§7投げてから1秒経過すると与えるダメージが半減する");

        addItem(NinjaWeaponsItems.TESSEN, "鉄扇");
        add("tooltip.ninjaweapons.tessen1", "§7右クリックで防御が可能");
        addItem(NinjaWeaponsItems.TAKEYARI, "竹槍");
        addItem(NinjaWeaponsItems.SAI, "釵");
        addItem(NinjaWeaponsItems.JITTE, "十手");

        // Entity types get their names through their own description ids, separate from the items.
        // Each projectile reuses the text of the item with the same name, except the flame
        // projectile, which is named simply as flame.
        addEntityType(NinjaWeaponsEntities.THROWN_KUNAI, "クナイ");
        addEntityType(NinjaWeaponsEntities.SHURIKEN_PROJECTILE, "手裏剣");
        addEntityType(NinjaWeaponsEntities.KASHAKEN_PROJECTILE, "火車剣");
        addEntityType(NinjaWeaponsEntities.TETSUBISHI_PROJECTILE, "鉄菱");
        addEntityType(NinjaWeaponsEntities.MOKUBISHI_PROJECTILE, "木菱");
        addEntityType(NinjaWeaponsEntities.TORIBIHOU_FLAME_PROJECTILE, "炎");
        addEntityType(NinjaWeaponsEntities.FUNDO_TSUBUTE_PROJECTILE, "分銅つぶて");
        addEntityType(NinjaWeaponsEntities.TAIKOKUHIYA_PROJECTILE, "大国火矢");
        addEntityType(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE, "棒手裏剣");
        addEntityType(NinjaWeaponsEntities.DOKUKEN_PROJECTILE, "毒剣");

        // No registry object supplies this key, so it is written out literally, and the creative
        // tab's title must use exactly this key for the translation to apply.
        add("creativetab.ninja_weapons_tab", "ニンジャウエポンズ");
    }

}
