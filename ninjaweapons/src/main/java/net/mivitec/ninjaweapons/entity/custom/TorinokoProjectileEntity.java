/*
 * Implements a thrown projectile that bursts into a SmokeEffectEntity and a smoke particle cloud
 * on impact. m_6532_ plays a sound, then branches on the level's f_46443_ flag. Where it is set,
 * the cloud is drawn at once. Elsewhere the effect entity is spawned and entity event 83 is sent,
 * so that m_7822_ draws the same cloud. The projectile is then discarded either way.
 */
package net.mivitec.ninjaweapons.entity.custom;

import java.util.Random;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.mivitec.ninjaweapons.particle.NinjaWeaponsParticles;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class TorinokoProjectileEntity extends ThrowableItemProjectile {
    /**
     * This static Random is shared by every instance and only places cloud particles.
     */
    private static final Random random = new Random();

    public TorinokoProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public TorinokoProjectileEntity(Level level, LivingEntity shooter) {
        super(NinjaWeaponsEntities.TORINOKO_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return NinjaWeaponsItems.TORINOKO.get();
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);

        // Воспроизведение звука при взрыве
        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11913_,
                SoundSource.BLOCKS, 2.0F, 1.1F);

        if (m_9236_().f_46443_) {
            createSmokeCloud();
        } else {
            // Создаем эффект дыма при ударе
            SmokeEffectEntity smokeEffectEntity = new SmokeEffectEntity(NinjaWeaponsEntities.SMOKE_EFFECT.get(), m_9236_());
            smokeEffectEntity.m_6034_(m_20185_(), m_20186_(), m_20189_());
            m_9236_().m_7967_(smokeEffectEntity);

            // The 83 sent here must equal the id tested in m_7822_, or the cloud never appears.
            m_9236_().m_7605_(this, (byte) 83);
        }

        this.m_146870_();
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 83) {
            createSmokeCloud();
        } else {
            super.m_7822_(id);
        }
    }

    private void createSmokeCloud() {
        // Each of the 250 particles gets random angles and a radius up to 10. For example, phi 0
        // and radius 4 put a particle 4 blocks straight above the hit point.
        for (int i = 0; i < 250; i++) {
            double theta = random.nextDouble() * 2 * Math.PI;
            double phi = random.nextDouble() * Math.PI;
            double radius = 10 * random.nextDouble();

            double offsetX = radius * Math.sin(phi) * Math.cos(theta);
            double offsetY = radius * Math.cos(phi);
            double offsetZ = radius * Math.sin(phi) * Math.sin(theta);

            // Particles drift sideways by at most 0.015 per axis and rise by less than 0.01, never
            // sinking.
            double speedX = (random.nextDouble() - 0.5) * 0.03;
            double speedY = random.nextDouble() * 0.01;
            double speedZ = (random.nextDouble() - 0.5) * 0.03;

            m_9236_().m_7106_(
                    NinjaWeaponsParticles.SMOKE_CLOUD_PARTICLES.get(),
                    m_20185_() + offsetX, m_20186_() + offsetY, m_20189_() + offsetZ,
                    speedX, speedY, speedZ
            );
        }

    }
}
