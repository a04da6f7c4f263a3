package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class BokkenItem extends SwordItem {
    public BokkenItem(Properties pProperties) {
        // pProperties is ignored; only the fresh Properties built here with 256 takes effect.
        super(new BokkenTier(), 0, -2.4F, new Item.Properties().m_41503_(256));
    }
}
