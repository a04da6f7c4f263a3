package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Tier;

/**
 * The iron-grade tier of the ninja sword, sai, jitte, tekkoukagi, kunai and shikoro. The kunai and
 * shikoro tooltips say they mine like iron tools, so the speed and damage bonus are iron-grade.
 */
public class TekkoukagiTier implements Tier {
    @Override
    public int m_6609_() {
        return 512;
    }

    @Override
    public float m_6624_() {
        return 6.0F;
    }

    @Override
    public float m_6631_() {
        return 2.0F;
    }
}
