// Stands in for the Minecraft class net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

/** The vanilla particle types the mod spawns, each named after the field the code uses. */
public class ParticleTypes {
    public static final SimpleParticleType ENCHANTED_HIT = new SimpleParticleType(false);
    public static final SimpleParticleType FLAME = new SimpleParticleType(false);
    public static final SimpleParticleType LAVA = new SimpleParticleType(false);
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123797_ = new SimpleParticleType(false);
}
