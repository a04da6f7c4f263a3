package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Tier;

/**
 * The wooden tier of the bokken: slow to mine with and no damage bonus.
 */
public class BokkenTier implements Tier {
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
        return 0.0F;
    }
}
