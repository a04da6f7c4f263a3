// Stands in for the Minecraft interface net.minecraft.core.particles.ParticleOptions.
package net.minecraft.core.particles;

/** What a particle is asked for with: at least its type. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
