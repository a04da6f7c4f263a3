/*
 * Drives a short-lived flame shot that grows by 0.1 in scale each tick and is removed after about
 * 15 ticks. While it moves, it keeps one light block at its current position in currentLightPos
 * and deletes the old light before placing the next. It breaks listed plant blocks in its path and
 * harms and sets alight nearby living entities other than the owner. The shot ends when its
 * position matches the m_278721_ test, when it hits a block or when it times out. Each of these
 * ends clears its lights first and shows a smoke puff, either directly or through entity event 85.
 */
package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class ToribihouFlameProjectileEntity extends ThrowableItemProjectile {
    private static final int DAMAGE = 4;
    private static final int FIRE_DURATION = 10;
    private static final float IGNITE_PROBABILITY = 0.01F;

    /**
     * Null whenever no light is placed; removeNearbyLightBlocks always sets it back to null after
     * clearing.
     */
    private BlockPos currentLightPos;

    public ToribihouFlameProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // m_8119_ also calls m_20242_(true) each tick, which covers the second constructor, where
        // no such call is made.
        m_20242_(true);
    }

    @Override
    protected Item m_7881_() {
        return NinjaWeaponsItems.TORIBIHOUFLAME.get();
    }

    public ToribihouFlameProjectileEntity(Level pLevel, LivingEntity livingEntity) {
        super(NinjaWeaponsEntities.TORIBIHOU_FLAME_PROJECTILE.get(), livingEntity, pLevel);
        // Starts at the shooter's x and z, 0.1 below its m_20188_ height.
        this.m_6034_(livingEntity.m_20185_(), livingEntity.m_20188_() - 0.1, livingEntity.m_20189_());
    }

    private float currentScale = 0.5F;

    public float getCurrentScale() {
        return currentScale;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The scale starts at 0.5, so after 10 ticks it is 1.5.
        currentScale += 0.1F;
        m_20242_(true);

        if (f_19797_ > 5) {
            spawnFireParticles();
        }

        // Ten ticks after the particles start, the shot clears its lights and removes itself
        // before any further checks.
        if (f_19797_ > 15) {
            removeNearbyLightBlocks();
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
            this.m_146870_();
            return;
        }

        BlockPos pos = this.m_20183_();
        // A light is only placed when the block position changes. If m_46859_ rejects a position,
        // currentLightPos stays null and placement is tried again on the next tick.
        if (!pos.equals(currentLightPos)) {
            removeNearbyLightBlocks();
            if (this.m_9236_().m_46859_(pos)) {
                this.m_9236_().m_7731_(pos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 13), 3);
                currentLightPos = pos;
            }
        }

        BlockPos currentPos = this.m_20183_();
        if (this.m_9236_().m_8055_(currentPos).m_278721_()) {
            removeNearbyLightBlocks();
            // Byte 85 must match the id checked in m_7822_, which shows the smoke.
            this.m_9236_().m_7605_(this, (byte) 85);
            this.m_146870_();
            return;
        }

        BlockState blockState = this.m_9236_().m_8055_(currentPos);
        if (isPlantBlock(blockState)) {
            // The plant is broken with m_46961_(pos, false), and the early return skips entity
            // damage for this tick.
            this.m_9236_().m_46961_(currentPos, false);
            return;
        }

        // The search box is the shot's bounding box widened by 0.3 on every side.
        AABB area = this.m_20191_().m_82400_(0.3);
        List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, area);

        for (LivingEntity entity : entities) {
            if (entity != this.m_19749_()) {
                entity.m_6469_(this.m_9236_().m_269111_().m_269549_(), DAMAGE);
                entity.m_20254_(FIRE_DURATION);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);

        BlockPos hitPos = hitResult.m_82425_();
        Direction hitFace = hitResult.m_82434_();
        // Fire is tried on the block next to the hit face, not on the struck block itself.
        BlockPos targetPos = hitPos.m_121945_(hitFace);

        // С небольшим шансом поджигаем блок рядом с местом попадания
        if (this.f_19796_.m_188501_() < 0.05 &&
                BaseFireBlock.m_49255_(this.m_9236_(), targetPos, hitFace.m_122424_())) {
            BlockState fireState = BaseFireBlock.m_49245_(this.m_9236_(), targetPos);
            this.m_9236_().m_7731_(targetPos, fireState, 11);
        }

        this.m_9236_().m_7605_(this, (byte) 85);
        // Lights are cleared before m_146870_ so no light block outlives the shot.
        removeNearbyLightBlocks();
        this.m_146870_();
    }

    private void removeNearbyLightBlocks() {
        if (currentLightPos != null) {
            // Only blocks that are still Blocks.f_152480_ are removed, so anything that has
            // replaced the light is kept.
            if (this.m_9236_().m_8055_(currentLightPos).m_60734_() == Blocks.f_152480_) {
                this.m_9236_().m_7471_(currentLightPos, false);
            }

            // The 3x3x3 cube around the light is swept; the centre was handled above, so 26
            // neighbours are checked.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos offsetPos = currentLightPos.m_7918_(dx, dy, dz);
                        if (!offsetPos.equals(currentLightPos) &&
                                this.m_9236_().m_8055_(offsetPos).m_60734_() == Blocks.f_152480_) {
                            this.m_9236_().m_7471_(offsetPos, false);
                        }
                    }
                }
            }

            currentLightPos = null;
        }
    }

    private void spawnFireParticles() {

        // About one call in 20 emits particles, at offsets in [-0.1, 0.1) on each axis.
        if (this.f_19796_.m_188501_() < 0.05) {
            double offsetX = (this.m_9236_().f_46441_.m_188500_() - 0.5) * 0.2;
            double offsetY = (this.m_9236_().f_46441_.m_188500_() - 0.5) * 0.2;
            double offsetZ = (this.m_9236_().f_46441_.m_188500_() - 0.5) * 0.2;

            this.m_9236_().m_7106_(
                    ParticleTypes.f_123744_,
                    this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ,
                    0, 0, 0
            );
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123762_,
                    this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ,
                    0, 0, 0
            );
        }
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 85) {
            createSmoke();
        } else {
            super.m_7822_(id);
        }
    }

    private void createSmoke() {
        this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
    }

    /**
     * True for any of the 21 listed Blocks constants; m_8119_ breaks these instead of letting them
     * stop the shot.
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
}
