// Stands in for the Minecraft class net.minecraft.core.particles.SimpleParticleType.
package net.minecraft.core.particles;

/** A particle type that is its own options: it carries nothing but its type. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    public SimpleParticleType getType() {
        return this;
    }
}
