package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.item.Item;

public class DebugItem extends Item {
    public DebugItem(Properties properties) {
        // Unlike BokkenItem, this keeps the properties passed in from registration and adjusts
        // them.
        super(properties.m_41487_(1));
    }
}
