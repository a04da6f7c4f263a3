/*
 * Defines a sword-type weapon from TakeyariTier, with attack-damage bonus 0, attack-speed modifier
 * -2.8 and m_41503_(256) on a fresh Properties.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class TakeyariItem extends SwordItem{
    public TakeyariItem(Properties pProperties){
        super(new TakeyariTier(), 0, -2.8f, new Properties().m_41503_(256));
    }
}
