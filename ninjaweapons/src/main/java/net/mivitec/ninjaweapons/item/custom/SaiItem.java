/*
 * Defines a SwordItem built from TekkoukagiTier, the values 0 and -1.2f, and a new Properties
 * given m_41503_(512).
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.SwordItem;

public class SaiItem extends SwordItem {
    public SaiItem(Properties pProperties) {
        super(new TekkoukagiTier(),0, -1.2f, new Properties().m_41503_(512));
    }

}
