/*
 * Registers two particle types, smoke_cloud and black_cloud, in the ninjaweapons namespace through
 * a deferred register that register hooks to an event bus.
 */
package net.mivitec.ninjaweapons.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NinjaWeaponsParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "ninjaweapons");

    /**
     * Passing true lets these particles override the client's particle limiter.
     */
    public static final RegistryObject<SimpleParticleType> SMOKE_CLOUD_PARTICLES =
            PARTICLES.register("smoke_cloud", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BLACK_CLOUD_PARTICLES =
            PARTICLES.register("black_cloud", () -> new SimpleParticleType(true));

    /**
     * Call with the mod event bus during setup; until registration fires, get on either
     * RegistryObject fails.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
