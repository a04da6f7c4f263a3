// Stands in for the Minecraft class net.minecraft.stats.Stats.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

/** The stat kinds the mod awards: f_12982_, the item-used stat its callers award on a use. */
public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();
}
