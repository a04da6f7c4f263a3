/*
 * Declares every item of the mod in one deferred register under the ninjaweapons namespace and
 * hooks that register to the mod event bus. Each public field pairs a registry id with a supplier
 * that builds the matching item class from a fresh, default Item.Properties. The suppliers run
 * only when the registry event fires, not when this class loads. Other code reaches the items
 * through these fields, as HourokuhiyaItem does for its cooldown. register must be called on the
 * mod bus before that event, or none of these items exist.
 */
package net.mivitec.ninjaweapons.item;

import net.mivitec.ninjaweapons.item.custom.BlackGunPowderItem;
import net.mivitec.ninjaweapons.item.custom.BoShurikenItem;
import net.mivitec.ninjaweapons.item.custom.BokkenItem;
import net.mivitec.ninjaweapons.item.custom.DebugItem;
import net.mivitec.ninjaweapons.item.custom.DokukenItem;
import net.mivitec.ninjaweapons.item.custom.EmberItem;
import net.mivitec.ninjaweapons.item.custom.FundotsubuteItem;
import net.mivitec.ninjaweapons.item.custom.HourokuhiyaItem;
import net.mivitec.ninjaweapons.item.custom.HyourouganItem;
import net.mivitec.ninjaweapons.item.custom.JitteItem;
import net.mivitec.ninjaweapons.item.custom.KashakenItem;
import net.mivitec.ninjaweapons.item.custom.KikatsuganItem;
import net.mivitec.ninjaweapons.item.custom.KunaiItem;
import net.mivitec.ninjaweapons.item.custom.MokubishiItem;
import net.mivitec.ninjaweapons.item.custom.NinjaSwordItem;
import net.mivitec.ninjaweapons.item.custom.SaiItem;
import net.mivitec.ninjaweapons.item.custom.ShikoroItem;
import net.mivitec.ninjaweapons.item.custom.ShurikenItem;
import net.mivitec.ninjaweapons.item.custom.StarchItem;
import net.mivitec.ninjaweapons.item.custom.TaikokuhiyaItem;
import net.mivitec.ninjaweapons.item.custom.TakeyariItem;
import net.mivitec.ninjaweapons.item.custom.TekagiItem;
import net.mivitec.ninjaweapons.item.custom.TekkoukagiItem;
import net.mivitec.ninjaweapons.item.custom.TessenItem;
import net.mivitec.ninjaweapons.item.custom.TetsubishiItem;
import net.mivitec.ninjaweapons.item.custom.ToribihouFlameItem;
import net.mivitec.ninjaweapons.item.custom.ToribihouItem;
import net.mivitec.ninjaweapons.item.custom.TorinokoBlackItem;
import net.mivitec.ninjaweapons.item.custom.TorinokoItem;
import net.mivitec.ninjaweapons.item.custom.UchitakeItem;
import net.mivitec.ninjaweapons.item.ninjamanual.AnsatsuManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.DahouManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.EntonManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.HishingyouManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.KatonManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.OnmitsuManualItem;
import net.mivitec.ninjaweapons.item.ninjamanual.SuitonManualItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NinjaWeaponsItems {
    /**
     * Holds every entry below until registration. The namespace string becomes the first part of
     * each item's resource location, so the id "shuriken" registers as ninjaweapons:shuriken, and
     * the tooltip keys in the item classes use the same prefix. Registering one id twice through
     * this register fails, so each new field needs an id not already used below.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ninjaweapons");

    /**
     * Each supplier passes new, empty properties, and any per-item setting is applied inside the
     * item constructor instead, as HourokuhiyaItem caps stacks at 16 and DebugItem at 1. Calling
     * get on any of these fields before registration has run throws, so read them only from
     * gameplay code or later events.
     */
    public static final RegistryObject<Item> TORIBIHOUFLAME = ITEMS.register("toribihou_flame", () ->
            new ToribihouFlameItem(new Item.Properties()));

    public static final RegistryObject<Item> TEKKOUKAGI = ITEMS.register("tekkoukagi", () ->
            new TekkoukagiItem(new Item.Properties()));

    public static final RegistryObject<Item> SHURIKEN = ITEMS.register("shuriken", () ->
            new ShurikenItem(new Item.Properties()));

    public static final RegistryObject<Item> TETSUBISHI = ITEMS.register("tetsubishi", () ->
            new TetsubishiItem(new Item.Properties()));

    public static final RegistryObject<Item> MOKUBISHI = ITEMS.register("mokubishi", () ->
            new MokubishiItem(new Item.Properties()));

    /**
     * HourokuhiyaItem reads this field back when it starts its cooldown, so renaming or removing
     * it must be matched there.
     */
    public static final RegistryObject<Item> HOUROKUHIYA = ITEMS.register("hourokuhiya", () ->
            new HourokuhiyaItem(new Item.Properties()));

    public static final RegistryObject<Item> TORIBIHOU = ITEMS.register("toribihou", () ->
            new ToribihouItem(new Item.Properties()));

    public static final RegistryObject<Item> HYOUROUGAN = ITEMS.register("hyourougan", () ->
            new HyourouganItem(new Item.Properties()));

    public static final RegistryObject<Item> TEKAGI = ITEMS.register("tekagi", () ->
            new TekagiItem(new Item.Properties()));

    public static final RegistryObject<Item> NINJA_SWORD = ITEMS.register("ninja_sword", () ->
            new NinjaSwordItem(new Item.Properties()));

    public static final RegistryObject<Item> UCHITAKE = ITEMS.register("uchitake", () ->
            new UchitakeItem(new Item.Properties()));

    /**
     * EmberItem fires its projectile at a fixed low speed, and unlike the shuriken items it does
     * not read the Dahou flag.
     */
    public static final RegistryObject<Item> EMBER = ITEMS.register("ember", () ->
            new EmberItem(new Item.Properties()));

    public static final RegistryObject<Item> TORINOKO = ITEMS.register("torinoko", () ->
            new TorinokoItem(new Item.Properties()));

    public static final RegistryObject<Item> TORINOKO_BLACK = ITEMS.register("torinoko_black", () ->
            new TorinokoBlackItem(new Item.Properties()));

    /**
     * The debug item goes into the same register as the weapons, so it gets an id and exists in
     * normal play like any other entry.
     */
    public static final RegistryObject<Item> DEBUG = ITEMS.register("debug", () ->
            new DebugItem(new Item.Properties()));

    /**
     * The manual classes live in their own package but share this register. BoShurikenItem and
     * DokukenItem read a DahouManualActive boolean from the player's persistent data, and nothing
     * in this class sets or clears that flag.
     */
    public static final RegistryObject<Item> SUITON_MANUAL = ITEMS.register("suiton_manual", () ->
            new SuitonManualItem(new Item.Properties()));

    public static final RegistryObject<Item> KATON_MANUAL = ITEMS.register("katon_manual", () ->
            new KatonManualItem(new Item.Properties()));

    public static final RegistryObject<Item> DAHOU_MANUAL = ITEMS.register("dahou_manual", () ->
            new DahouManualItem(new Item.Properties()));

    public static final RegistryObject<Item> STARCH = ITEMS.register("starch", () ->
            new StarchItem(new Item.Properties()));

    public static final RegistryObject<Item> BLACK_GUN_POWDER = ITEMS.register("black_gun_powder", () ->
            new BlackGunPowderItem(new Item.Properties()));

    public static final RegistryObject<Item> KASHAKEN = ITEMS.register("kashaken", () ->
            new KashakenItem(new Item.Properties()));

    public static final RegistryObject<Item> KIKATSUGAN = ITEMS.register("kikatsugan", () ->
            new KikatsuganItem(new Item.Properties()));

    public static final RegistryObject<Item> ANSATSU_MANUAL = ITEMS.register("ansatsu_manual", () ->
            new AnsatsuManualItem(new Item.Properties()));

    public static final RegistryObject<Item> HISHINGYOU_MANUAL = ITEMS.register("hishingyou_manual", () ->
            new HishingyouManualItem(new Item.Properties()));

    /**
     * FundotsubuteItem spends one item from this stack per use but spawns a spread of twelve
     * projectiles.
     */
    public static final RegistryObject<Item> FUNDOTSUBUTE = ITEMS.register("fundotsubute", () ->
            new FundotsubuteItem(new Item.Properties()));

    public static final RegistryObject<Item> KUNAI = ITEMS.register("kunai", () ->
            new KunaiItem(new Item.Properties()));

    public static final RegistryObject<Item> ENTON_MANUAL = ITEMS.register("enton_manual", () ->
            new EntonManualItem(new Item.Properties()));

    public static final RegistryObject<Item> SHIKORO = ITEMS.register("shikoro", () ->
            new ShikoroItem(new Item.Properties()));

    public static final RegistryObject<Item> BOKKEN = ITEMS.register("bokken", () ->
            new BokkenItem(new Item.Properties()));

    public static final RegistryObject<Item> ONMITSU_MANUAL = ITEMS.register("onmitsu_manual", () ->
            new OnmitsuManualItem(new Item.Properties()));

    public static final RegistryObject<Item> TAIKOKUHIYA = ITEMS.register("taikokuhiya", () ->
            new TaikokuhiyaItem(new Item.Properties()));

    /**
     * bo_shuriken and dokuken run the same throwing and speed logic, each with its own copy, so a
     * change to one does not reach the other.
     */
    public static final RegistryObject<Item> BO_SHURIKEN = ITEMS.register("bo_shuriken", () ->
            new BoShurikenItem(new Item.Properties()));

    public static final RegistryObject<Item> DOKUKEN = ITEMS.register("dokuken", () ->
            new DokukenItem(new Item.Properties()));

    public static final RegistryObject<Item> TESSEN = ITEMS.register("tessen", () ->
            new TessenItem(new Item.Properties()));

    public static final RegistryObject<Item> TAKEYARI = ITEMS.register("takeyari", () ->
            new TakeyariItem(new Item.Properties()));

    public static final RegistryObject<Item> JITTE = ITEMS.register("jitte", () ->
            new JitteItem(new Item.Properties()));

    public static final RegistryObject<Item> SAI = ITEMS.register("sai", () ->
            new SaiItem(new Item.Properties()));

    /**
     * Call this once with the mod event bus during mod construction. It subscribes the register to
     * the registry event, after which the suppliers above run and the RegistryObject fields
     * resolve; without it every get on them fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
