// Stands in for the Minecraft class net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    /** Linear interpolation: start + delta * (end - start). */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

}
