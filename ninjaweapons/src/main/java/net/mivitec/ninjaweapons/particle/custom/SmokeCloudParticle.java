package net.mivitec.ninjaweapons.particle.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * One puff of a smoke cloud. It drifts by the speed it was spawned with, slowing a little each
 * tick, and ends when its age reaches LIFETIME. The smoke and black clouds share this class and
 * differ only in the sprites their particle definitions name.
 */
public class SmokeCloudParticle extends TextureSheetParticle {
    /**
     * 100 ticks is five seconds, long enough for the cloud to hide a player while it drifts.
     */
    private static final int LIFETIME = 100;
    /**
     * Each tick keeps 96% of the speed, so the drift has mostly died away by the end.
     */
    private static final float FRICTION = 0.96F;

    private final SpriteSet sprites;

    protected SmokeCloudParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites,
            double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.lifetime = LIFETIME;
        this.friction = FRICTION;
        this.sprites = sprites;
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Follows the age, so a definition with several sprites plays them over the lifetime.
        this.setSpriteFromAge(this.sprites);
    }

    /**
     * Built by the particle engine with the sprites of the type it is registered for.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {
            return new SmokeCloudParticle(level, x, y, z, this.sprites, xSpeed, ySpeed, zSpeed);
        }
    }
}
