/*
 * A thrown item projectile that spreads fire where it goes. A block hit places a fire block on the
 * hit face if BaseFireBlock.m_49255_ allows it, and a living target gets m_20254_(5); both paths
 * then discard the projectile. On each update after the inherited movement it may emit particles,
 * it is discarded with a sound and event 85 if the block state at its position has m_278721_, and
 * it calls m_46961_ on any listed block it passes through. On clients, event 85 is turned into one
 * particle by createSmoke.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class EmberProjectileEntity extends ThrowableItemProjectile {
    public EmberProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public EmberProjectileEntity(Level level, LivingEntity shooter) {
        super(NinjaWeaponsEntities.EMBER_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return NinjaWeaponsItems.EMBER.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // particle effects
        if (this.f_19797_ > 2) {
            spawnFireParticles();
        }

        // Extinguish when inside a liquid
        BlockPos currentPos = this.m_20183_();
        // This test runs after the inherited update, so it checks the block at the position the
        // projectile has just moved to.
        if (this.m_9236_().m_8055_(currentPos).m_278721_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.BLOCKS, 0.3F, 1.0F);
            this.m_9236_().m_7605_(this, (byte) 85);
            this.m_146870_();
        }

        // The state is read again at the same position for the block-list test that follows.
        BlockState blockState = this.m_9236_().m_8055_(currentPos);

        // Handle plant block interaction
        if (isPlantBlock(blockState)) {
            // m_46961_ is called with false, and the projectile is not discarded here, so it can
            // clear several listed blocks along its path.
            this.m_9236_().m_46961_(currentPos, false);
            return;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        
        BlockPos hitPos = hitResult.m_82425_();
        Level level = this.m_9236_();
        Direction hitFace = hitResult.m_82434_();
        
        // fire block placement
        BlockPos firePos = hitPos.m_121945_(hitFace);
        if (BaseFireBlock.m_49255_(level, firePos, hitFace.m_122424_())) {
            BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
            level.m_7731_(firePos, fireState, 11);
        }
        
        // The projectile is discarded whether or not fire was placed.
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        
        // Only living targets get m_20254_(5); any other entity hit just discards the projectile.
        if (result.m_82443_() instanceof LivingEntity target) {
            target.m_20254_(5);
        }
        
        this.m_146870_();
    }

    private void spawnFireParticles() {
        // particle effects
        if (this.f_19796_.m_188501_() < 0.2) {
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123744_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    0.0, 0.0, 0.0
            );
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123762_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    0.0, 0.0, 0.0
            );
        }
    }

    /**
     * Compares the state against a fixed list of 21 block constants; a match makes m_8119_ break
     * that block.
     */
    private boolean isPlantBlock(BlockState state) {
        return state.m_60713_(Blocks.f_50034_) ||
                state.m_60713_(Blocks.f_50035_) ||
                state.m_60713_(Blocks.f_50036_) ||
                state.m_60713_(Blocks.f_50359_) ||
                state.m_60713_(Blocks.f_50360_) ||
                state.m_60713_(Blocks.f_50355_) ||
                state.m_60713_(Blocks.f_50111_) ||
                state.m_60713_(Blocks.f_50112_) ||
                state.m_60713_(Blocks.f_50113_) ||
                state.m_60713_(Blocks.f_50114_) ||
                state.m_60713_(Blocks.f_50115_) ||
                state.m_60713_(Blocks.f_50116_) ||
                state.m_60713_(Blocks.f_50117_) ||
                state.m_60713_(Blocks.f_50118_) ||
                state.m_60713_(Blocks.f_50119_) ||
                state.m_60713_(Blocks.f_50120_) ||
                state.m_60713_(Blocks.f_50121_) ||
                state.m_60713_(Blocks.f_50071_) ||
                state.m_60713_(Blocks.f_50357_) ||
                state.m_60713_(Blocks.f_50358_) ||
                state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public void m_7822_(byte id) {
        // 85 is the id that m_8119_ sends when the projectile is discarded in an m_278721_ block;
        // other ids go to the inherited handler.
        if (id == 85) {
            createSmoke();
        } else {
            super.m_7822_(id);
        }
    }

    private void createSmoke() {
        this.m_9236_().m_7106_(
                ParticleTypes.f_123762_,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                0.0, 0.0, 0.0
        );
    }
}
