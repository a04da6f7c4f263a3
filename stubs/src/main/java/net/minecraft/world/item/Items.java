// Stands in for the Minecraft class net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla items the mod names, each registered as minecraft:<field> after the field the code
 * uses (f_42403_ is the gunpowder the toribihou reloads with, as its code says), and AIR, the item
 * of an empty stack.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item f_151052_ = register("f_151052_");
    public static final Item f_220179_ = register("f_220179_");
    public static final Item f_271090_ = register("f_271090_");
    public static final Item f_41837_ = register("f_41837_");
    public static final Item f_41838_ = register("f_41838_");
    public static final Item f_41839_ = register("f_41839_");
    public static final Item f_41840_ = register("f_41840_");
    public static final Item f_41841_ = register("f_41841_");
    public static final Item f_41842_ = register("f_41842_");
    public static final Item f_41911_ = register("f_41911_");
    public static final Item f_42398_ = register("f_42398_");
    public static final Item f_42401_ = register("f_42401_");
    public static final Item f_42402_ = register("f_42402_");
    public static final Item f_42403_ = register("f_42403_");
    public static final Item f_42405_ = register("f_42405_");
    public static final Item f_42414_ = register("f_42414_");
    public static final Item f_42416_ = register("f_42416_");
    public static final Item f_42447_ = register("f_42447_");
    public static final Item f_42454_ = register("f_42454_");
    public static final Item f_42460_ = register("f_42460_");
    public static final Item f_42484_ = register("f_42484_");
    public static final Item f_42501_ = register("f_42501_");
    public static final Item f_42516_ = register("f_42516_");
    public static final Item f_42532_ = register("f_42532_");
    public static final Item f_42591_ = register("f_42591_");
    public static final Item f_42613_ = register("f_42613_");
    public static final Item f_42619_ = register("f_42619_");
    public static final Item f_42620_ = register("f_42620_");
    public static final Item f_42677_ = register("f_42677_");
    public static final Item f_42749_ = register("f_42749_");

    private static Item register(String name) {
        // Each item is a plain Item with default properties, registered under the field's name. In
        // the game, each has its own id, its own class and its own properties, such as food,
        // durability or stack size.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
