/*
 * A thrown projectile that sticks where it hits a block. While stuck, on the server, it deals 2.0
 * damage and applies a 100-tick effect each tick to every living entity touching its slightly
 * inflated bounding box. Block hits (m_8060_) set the attached state, and the tick method clears
 * it once the stored block reads as gone. The tick method also counts lifetime and calls m_146870_
 * at 3600 ticks. A server-side interaction that passes m_6047_ ends an attached projectile early,
 * and m_7380_/m_7378_ carry the attached state through NBT.
 */
package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class MakibishiProjectileEntity extends ThrowableItemProjectile {
/**
 * The block that was hit; null while unattached, and the tick method clears it together with
 * isAttached.
 */
private BlockPos attachedBlockPos = null;
private boolean isAttached = false;
/**
 * Not written by m_7380_, so after a reload the count restarts at zero and the 3600-tick limit
 * begins again.
 */
private int ticksExisted = 0;


    public MakibishiProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel)
    {super(pEntityType, pLevel);}


    @Override
    protected void m_8097_()
    {
        super.m_8097_(); // No need for synched data here.
    }

    public MakibishiProjectileEntity(Level pLevel, LivingEntity pShooter) {super(NinjaWeaponsEntities.MAKIBISHI_PROJECTILE.get(), pShooter, pLevel);}




    @Override
    protected Item m_7881_() {return NinjaWeaponsItems.MAKIBISHI.get();}



    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {

        // Acts only on the server side (f_46443_ false) and only while attached; every other case
        // returns PASS.
        if (!this.m_9236_().f_46443_ && player.m_6047_() && this.isAttached) {
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }


    @Override
    public boolean m_6087_() {
        return true;
    }




    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        compound.m_128379_("IsAttached", this.isAttached);
        // Coordinates are written only when a position exists, and m_7378_ rebuilds it only when
        // all three keys are present, so an unattached projectile reloads with a null position.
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
        if (compound.m_128441_("AttachedPosX") && compound.m_128441_("AttachedPosY") && compound.m_128441_("AttachedPosZ")) {
            this.attachedBlockPos = new BlockPos(
                    compound.m_128451_("AttachedPosX"),
                    compound.m_128451_("AttachedPosY"),
                    compound.m_128451_("AttachedPosZ")
            );
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult)
    {
        super.m_8060_(pResult); // Make sure to call super

        // Velocity is zeroed and m_20242_(true) is called at the hit block; the tick method
        // reverses the m_20242_ call with false when that block disappears.
        this.attachedBlockPos = pResult.m_82425_();
        this.m_20334_(0, 0, 0);
        this.m_20242_(true);
        this.isAttached = true; // Save the fact that the projectile is attached
    }



    @Override
    public void m_8119_() {
        super.m_8119_();

        this.ticksExisted++;

        // Check if the projectile is attached and the block it attached to has been destroyed(no longer exists)
        if (this.isAttached && this.attachedBlockPos != null &&
                this.m_9236_().m_8055_(this.attachedBlockPos).m_60795_()) {
            // All three fields are reset together, so the damage block below is skipped from this
            // tick on.
            this.m_20242_(false);
            this.isAttached = false;
            this.attachedBlockPos = null;
        }

        if(!this.m_9236_().f_46443_&& this.isAttached)
        {
            // The box grows by 0.005 on every side, so entities merely touching the projectile are
            // caught too.
            List<LivingEntity> entities= this.m_9236_().m_45976_(LivingEntity.class,
                    this.m_20191_().m_82400_(0.005)); // Inflate to increase collision

            for (LivingEntity entity : entities) {
                // This repeats every tick an entity stays inside: one standing there for 20 ticks
                // gets 20 damage calls, and the effect is handed over again each time.
                entity.m_6469_(this.m_269291_().m_269264_(), 2.0F);

                // Apply the effect
                MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19597_, 100, 0); // 100 ticks = 5 seconds, amplifier 0
                entity.m_7292_(effect);
            }}

        // At 20 ticks per second, as the 100 ticks = 5 seconds note implies, 3600 ticks is three
        // minutes.
        if(!this.m_9236_().f_46443_&& ticksExisted >=3600)
        {
            this.m_146870_();
        }
    }
}
