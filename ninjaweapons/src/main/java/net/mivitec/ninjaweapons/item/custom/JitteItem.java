/*
 * Defines a SwordItem built from TekkoukagiTier, the values 1 and -1.8f, and a new Properties
 * given m_41503_(512).
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.SwordItem;

public class JitteItem extends SwordItem {
    public JitteItem(Properties pProperties) {
        super(new TekkoukagiTier(),1, -1.8f, new Properties().m_41503_(512));
    }

}
