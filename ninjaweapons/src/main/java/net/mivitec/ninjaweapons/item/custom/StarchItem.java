/*
 * Defines a plain item that adds no behavior beyond the properties it is given.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;

public class StarchItem extends Item {
    public StarchItem(Properties properties) {
        super(properties);
    }

}
