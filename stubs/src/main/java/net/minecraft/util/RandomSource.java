// Stands in for the Minecraft interface net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/** A seedable random source, answering to both the obfuscated and the readable names. */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public long nextLong() {
        return random.nextLong();
    }

    public float m_188501_() {
        return nextFloat();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double m_188500_() {
        return nextDouble();
    }

    public double nextDouble() {
        return random.nextDouble();
    }


}
