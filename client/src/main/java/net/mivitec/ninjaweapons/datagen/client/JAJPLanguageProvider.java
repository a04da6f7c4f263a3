/*
 * Generates the mod's Japanese language file during data generation, writing the same item,
 * tooltip and tab keys as the English provider with Japanese text. Forge's LanguageProvider
 * gathers each pair from addTranslations and writes one JSON file for the "ninjaweapons"
 * namespace. The key set should stay identical to the English one, so every entry a player sees
 * has text in both locales.
 */
package net.mivitec.ninjaweapons.datagen.client;

import java.util.Locale;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class JAJPLanguageProvider extends LanguageProvider {

    public JAJPLanguageProvider(PackOutput output) {
        // Locale.JAPAN.toString() gives "ja_JP", which lowercases to "ja_jp", the file name
        // Minecraft expects for Japanese.
        super(output, "ninjaweapons", Locale.JAPAN.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        //items
        this.addItem(NinjaWeaponsItems.TEKKOUKAGI, "手甲鉤");
        this.addItem(NinjaWeaponsItems.SHURIKEN, "手裏剣");
        // The "§7" gray code and "・" bullet follow the English entries, so both locales render
        // alike.
        this.add("tooltip.ninjaweapons.shuriken", "§7・投げてから1秒経つと与えるダメージが半減する");
        this.addItem(NinjaWeaponsItems.MAKIBISHI, "撒菱");
        this.add("tooltip.ninjaweapons.makibishi", "§7・通常は後方に投げるが、しゃがんだ状態では前方に投げる");
        this.addItem(NinjaWeaponsItems.HOUROKUHIYA, "焙烙火矢");
        this.addItem(NinjaWeaponsItems.TORIBIHOU, "捕火方");
        this.add("tooltip.ninjaweapons.toribiho", "§7・黒色火薬か火薬で再装填が可能");
        this.addItem(NinjaWeaponsItems.TEKAGI, "手鉤");
        this.add("tooltip.ninjaweapons.tekagi", "§7・両手に持つと壁を登る速度が1.5倍になる");
        this.addItem(NinjaWeaponsItems.HYOUROUGAN, "兵糧丸");
        this.addItem(NinjaWeaponsItems.NINJA_SWORD, "忍刀");
        // Like its English counterpart, this heading carries no color code, so only the two effect
        // lines under it render gray.
        this.add("tooltip.ninjaweapons.ninja_sword1", "オフハンドに何も持っていない場合");
        this.add("tooltip.ninjaweapons.ninja_sword2", "§7・攻撃力が3増加する");
        this.add("tooltip.ninjaweapons.ninja_sword3", "§7・攻撃速度が0.8増加する");
        this.addItem(NinjaWeaponsItems.UCHITAKE, "打竹");
        this.addItem(NinjaWeaponsItems.TORINOKO, "鳥の子");
        this.add("tooltip.ninjaweapons.torinoko", "§7・しゃがんだ状態では3つ同時に投げる");
        this.addItem(NinjaWeaponsItems.SUITON_MANUAL, "忍術書：水遁の術");
        this.add("tooltip.ninjaweapons.suiton_manual", "§7・水中での移動速度が75%上昇する");
        this.addItem(NinjaWeaponsItems.KATON_MANUAL, "忍術書：火遁の術");
        this.add("tooltip.ninjaweapons.katon_manual1", "§7・半径6ブロック以内に炎がある場合移動速度が20%上昇する");
        this.add("tooltip.ninjaweapons.katon_manual2", "§7・この効果は範囲外に出ても5秒間持続する");
        this.addItem(NinjaWeaponsItems.DAHOU_MANUAL, "忍術書：打法");
        this.add("tooltip.ninjaweapons.dahou_manual1", "§7・手裏剣のダメージが2増加する");
        this.add("tooltip.ninjaweapons.dahou_manual2", "§7・手裏剣の発射速度が50%増加する");
        this.add("tooltip.ninjaweapons.dahou_manual3", "§7・手裏剣のダメージが半減するまでの時間が2秒になる");
        this.addItem(NinjaWeaponsItems.STARCH, "でん粉");
        this.addItem(NinjaWeaponsItems.BLACK_GUN_POWDER, "黒色火薬");

        this.addItem(NinjaWeaponsItems.KASHAKEN, "火車剣");
        this.add("tooltip.ninjaweapons.kashaken", "§7・投げてから1秒経つと与えるダメージが半減する");
        this.addItem(NinjaWeaponsItems.KIKATSUGAN, "飢渇丸");
        this.add("tooltip.ninjaweapons.kikatsugan", "§7・毒、衰弱、吐き気、空腹のデバフを解除する");
        this.addItem(NinjaWeaponsItems.ANSATSU_MANUAL, "忍術書：暗殺");
        this.add("tooltip.ninjaweapons.ansatsu_manual", "§7・背後から与えるダメージが2倍になる");
        this.addItem(NinjaWeaponsItems.HISHINGYOU_MANUAL, "忍術書：飛神行");
        this.add("tooltip.ninjaweapons.hishingyou_manual", "§7・高さ10ブロックまで落下ダメージを受けなくなる");
        this.addItem(NinjaWeaponsItems.FUNDOTSUBUTE, "分銅つぶて");
        this.add("tooltip.ninjaweapons.fundotsubute", "§7・ダメージは飛距離に応じて下がっていく");


        //tabs
        this.add("creativetab.ninja_weapons_tab", "ニンジャウエポンズ");
    }
}
