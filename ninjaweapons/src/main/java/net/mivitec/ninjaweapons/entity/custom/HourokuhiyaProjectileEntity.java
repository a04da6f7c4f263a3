/*
 * A thrown item projectile that, on any hit handled on the server, makes a strength 3.0 explosion
 * with interaction NONE at its position and then scatters fire around that point. It visits every
 * offset in a 15×15×15 cube around its block position and, at positions for which m_46859_ holds,
 * places fire with a 30% chance within distance 4 and a 5% chance beyond 4 up to 7. It then
 * broadcasts entity event 3 and discards itself. On the client a hit only runs the inherited
 * handling.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

public class HourokuhiyaProjectileEntity extends ThrowableItemProjectile {

    public HourokuhiyaProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public HourokuhiyaProjectileEntity(Level level) {
        super(NinjaWeaponsEntities.HOUROKUHIYA_PROJECTILE.get(), level);
    }

    public HourokuhiyaProjectileEntity(Level level, LivingEntity livingEntity) {
        super(NinjaWeaponsEntities.HOUROKUHIYA_PROJECTILE.get(), livingEntity, level);
    }

    @Override
    protected Item m_7881_() {
        return NinjaWeaponsItems.HOUROKUHIYA.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        Level level = this.m_9236_();
        if (!this.m_9236_().f_46443_) {
            // Create explosion effect
            this.m_9236_().m_255391_(
                    this,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    3.0F,
                    false,
                    Level.ExplosionInteraction.NONE
            );

            // Create fire blocks in a sphere around impact point
            int radius = 7;
            int fillRadius = 4;
            // The centre is the projectile's block position at the moment of the hit, taken after
            // the explosion call.
            BlockPos center = this.m_20183_();

            // Iterate through a cube and check distance for sphere
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos firePos = center.m_7918_(x, y, z);
                        // Euclidean length of the offset: (3,2,2) gives √17 ≈ 4.12, which lands in
                        // the sparse shell, while a corner such as (7,7,7) at about 12.1 is beyond
                        // 7 and gets nothing.
                        double distance = Math.sqrt(x * x + y * y + z * z);

                        // Create inner sphere (dense fire)
                        if (distance <= fillRadius && this.m_9236_().m_46859_(firePos)) {
                            if (this.f_19796_.m_188501_() < 0.3F) { // 30% chance in inner radius
                                BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
                                level.m_7731_(firePos, fireState, 11);
                            }
                        }
                        // Create outer sphere (sparse fire)
                        else if (distance <= radius && this.m_9236_().m_46859_(firePos)) {
                            if (this.f_19796_.m_188501_() < 0.05F) { // 5% chance in outer radius
                                BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
                                level.m_7731_(firePos, fireState, 11);
                            }
                        }
                    }
                }
            }

            // This class does not override m_7822_, so the inherited handler deals with event 3
            // when it arrives.
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }
}
