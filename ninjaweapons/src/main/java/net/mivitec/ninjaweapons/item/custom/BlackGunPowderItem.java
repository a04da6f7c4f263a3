/*
 * A plain item with no behaviour beyond the base Item class.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;

public class BlackGunPowderItem extends Item {
    public BlackGunPowderItem(Properties pProperties) {
        super(pProperties);
    }
}
