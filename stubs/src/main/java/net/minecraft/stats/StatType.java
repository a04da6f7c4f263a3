// Stands in for the Minecraft class net.minecraft.stats.StatType.
package net.minecraft.stats;

/** A kind of statistic, kept per value. */
public class StatType<T> {
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
