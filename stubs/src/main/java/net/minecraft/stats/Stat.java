// Stands in for the Minecraft class net.minecraft.stats.Stat.
package net.minecraft.stats;

/** One statistic: a kind of stat about one value, such as "used" about an item. */
public record Stat<T>(StatType<T> type, T value) {
}
