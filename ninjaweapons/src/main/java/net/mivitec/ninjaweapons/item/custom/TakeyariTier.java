package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Tier;

/**
 * The bamboo tier of the takeyari: slow to mine with, a small damage bonus for the spear point.
 */
public class TakeyariTier implements Tier {
    @Override
    public int m_6609_() {
        return 256;
    }

    @Override
    public float m_6624_() {
        return 2.0F;
    }

    @Override
    public float m_6631_() {
        return 1.0F;
    }
}
