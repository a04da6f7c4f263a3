/*
 * Defines an item type that adds no behaviour to Minecraft's base Item.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;

public class TsubuteItem extends Item {
    public TsubuteItem(Item.Properties properties) {
        // Settings come entirely from the properties the caller passes in.
        super(properties);
    }
}
