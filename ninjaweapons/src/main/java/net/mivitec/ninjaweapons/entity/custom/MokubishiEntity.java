/*
 * Runs a thrown mokubishi as an AbstractArrow that sticks to the top face of the block it lands on
 * and then acts as a hazard on the ground. While it is attached, the server tick lets a crouching
 * player who touches it take one item, which removes the entity. The same tick hurts each
 * non-crouching living entity in its box. The attachment is cleared once the block at
 * attachedBlockPos turns to air. Direct entity hits do 1 damage and then fall through to the
 * parent handler. The server removes the entity once tickExisted reaches 1200.
 */
package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MokubishiEntity extends AbstractArrow {
    /**
     * Synced foil flag, set from the thrown stack by the shooter constructor and read by isFoil.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(MokubishiEntity.class,
            EntityDataSerializers.f_135035_);
    
    
    /**
     * Block the entity rests on, or null when it is not attached; it is saved as three int keys
     * only when non-null.
     */
    private BlockPos attachedBlockPos = null;
    private boolean isAttached = false;
    /**
     * Counts ticks since the entity was created or loaded, because m_7380_ does not write it;
     * reaching 1200 removes the entity on the server.
     */
    private int tickExisted = 0;
    /**
     * Stack a crouching player receives on pickup; the shooter constructor replaces the default
     * one-item stack with the thrown one.
     */
    private ItemStack mokubishiItem;

    public MokubishiEntity(EntityType<? extends MokubishiEntity> entityType, Level level) {
        super(entityType, level);
        this.mokubishiItem = new ItemStack(NinjaWeaponsItems.MOKUBISHI.get());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_FOIL, false);
        // Pickup starts DISALLOWED, so collection is left to the crouch check in m_8119_.
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public MokubishiEntity(Level level, LivingEntity shooter, ItemStack mokubishiItem) {
        super(NinjaWeaponsEntities.MOKUBISHI_PROJECTILE.get(), shooter, level);
        this.f_19804_.m_135381_(ID_FOIL, mokubishiItem.m_41790_());
        this.mokubishiItem = mokubishiItem.m_41777_();
        
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // isAttached is always written, while the position keys are written only when a position
        // exists.
        compound.m_128379_("IsAttached", this.isAttached);
        if (this.attachedBlockPos != null) {
            compound.m_128405_("AttachedPosX", this.attachedBlockPos.m_123341_());
            compound.m_128405_("AttachedPosY", this.attachedBlockPos.m_123342_());
            compound.m_128405_("AttachedPosZ", this.attachedBlockPos.m_123343_());
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.isAttached = compound.m_128471_("IsAttached");
        // The position is restored only when all three keys are present; otherwise the field keeps
        // its current value, which is null on a fresh entity.
        if (compound.m_128441_("AttachedPosX") && compound.m_128441_("AttachedPosY")
                && compound.m_128441_("AttachedPosZ")) {
            this.attachedBlockPos = new BlockPos(
                    compound.m_128451_("AttachedPosX"),
                    compound.m_128451_("AttachedPosY"),
                    compound.m_128451_("AttachedPosZ"));
        }
    }

    @Override
    protected ItemStack m_7941_() {
        // Returns the constant f_41583_ stack rather than mokubishiItem; the crouch branch in
        // m_8119_ is what hands the item back.
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        this.m_36740_(SoundEvents.f_12450_);

        BlockPos hitBlockPos = pResult.m_82425_();
        Direction hitFace = pResult.m_82434_();
        Level level = this.m_9236_();

        BlockState blockState = level.m_8055_(hitBlockPos);
        VoxelShape shape = blockState.m_60808_(level, hitBlockPos);
        // Top of the block's shape, or 0 for an empty shape. For example, a shape topping out at
        // 0.5 on block y 64 places the entity at y 64.5.
        double blockHeight = shape.m_83281_() ? 0 : shape.m_83297_(Direction.Axis.Y);

        // Only a hit on the upward face attaches; side and bottom hits just stop movement and
        // leave isAttached false.
        if (hitFace == Direction.UP) {
            // Calculate the correct Y position based on the block's shape
            double correctedY = hitBlockPos.m_123342_() + blockHeight;
            this.m_6034_(this.m_20185_(), correctedY, this.m_20189_());

            // Update the attached block position
            this.attachedBlockPos = hitBlockPos;

            // Stop the entity's movement and mark it as attached
            this.m_20334_(0.0D, 0.0D, 0.0D);
            // m_8119_ undoes this m_20242_(true) when the block below turns to air.
            this.m_20242_(true);
            this.isAttached = true;
        } else {
            // Do not attach if the face is not the top
            this.m_20334_(0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        SoundEvent soundevent = SoundEvents.f_12450_;
        if (!this.m_9236_().f_46443_ && pResult.m_82443_() instanceof LivingEntity target) {
            // Fixed 1 damage; the entity is not removed here, and the parent hit handling runs
            // afterwards.
            float damage = 1F;

            target.m_6469_(
                    this.m_19749_() != null ? this.m_269291_().m_269390_(this, this.m_19749_())
                            : this.m_269291_().m_269264_(),
                    damage);

            this.m_5496_(soundevent, 1.0F, 1.0F);
        }
        super.m_5790_(pResult);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Inflating by -0.45 shrinks the box by 0.9 along each axis, applied after the parent
        // tick.
        this.m_20011_(this.m_20191_().m_82400_(-0.45D));
        tickExisted++;

        // Check if the attached block still exists
        if (this.isAttached && this.attachedBlockPos != null) {
            // Detaches when the block at attachedBlockPos is m_60795_, clearing the position and
            // the flags set on landing.
            if (this.m_9236_().m_8055_(this.attachedBlockPos).m_60795_()) {
                this.m_20242_(false);
                this.isAttached = false;
                this.attachedBlockPos = null;
            }
        }

        if (!this.m_9236_().f_46443_) {
            // Pickup and area damage run only on the server and only while the entity is attached.
            if (this.isAttached) {
                // A crouching player touching it picks it up into the inventory
                List<Player> playersAboveBlock = this.m_9236_().m_45976_(Player.class,
                        this.m_20191_().m_82400_(0.15D));
                for (Player player : playersAboveBlock) {
                    if (player.m_6047_()) {
                        ItemStack mokubishi = this.mokubishiItem.m_41777_();
                        mokubishi.m_41764_(1);
                        // After one crouching player takes a single item and the entity is
                        // removed, the loop stops, but the damage pass below still runs in this
                        // tick.
                        player.m_150109_().add(mokubishi);
                        player.m_7938_(this, 1);
                        this.m_146870_();
                        break;
                    }
                }

                // Affect all living entities within a slightly enlarged box around the entity
                List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class,
                        this.m_20191_().m_82400_(0.005D));
                // Runs on every attached tick: each non-crouching living entity overlapping the
                // box takes 1 damage from the ownerless source and a 40-tick effect at amplifier
                // 0.
                for (LivingEntity entity : entities) {
                    // Skip players who are crouching
                    if (entity instanceof Player player && player.m_6047_()) {
                        continue;
                    }
                    entity.m_6469_(this.m_269291_().m_269264_(), 1.0F);
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0));
                }
            }

            // Because tickExisted is not saved, the 1200-tick count starts over after the entity
            // is loaded.
            if (tickExisted >= 1200) {
                this.m_146870_();
            }
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12450_;
    }

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        // Returns true for any position.
        return true;
    }
}
