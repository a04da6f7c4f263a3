/*
 * Defines a sword-type weapon from TekkoukagiTier, with attack-damage bonus 0, attack-speed
 * modifier -1.2 and m_41503_(512) on a fresh Properties.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class TekkoukagiItem  extends SwordItem {
    public TekkoukagiItem(Properties pProperties){
        super(new TekkoukagiTier(), 0, -1.2f, new Properties().m_41503_(512));
    }
}
