/*
 * Drives a thrown kunai that keeps its own item stack and mirrors two values from it, the m_44928_
 * level and the m_41790_ flag, into synced data slots ID_LOYALTY and ID_FOIL. Each tick, m_8119_
 * decides whether a kunai with a level above zero flies back to its owner, or drops its stack and
 * is discarded when that owner is not acceptable. m_5790_ computes hit damage and sets
 * dealtDamage, which the tick reads to start the return. The stack and dealtDamage are written to
 * the compound tag by m_7380_ and read back by m_7378_, which then rebuilds both synced slots.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownKunai extends AbstractArrow {
    /**
     * Stack the kunai was thrown from. It is the source for the enchantment bonus in m_5790_, for
     * the stack m_7941_ returns and for the rebuilt synced slots.
     */
    private ItemStack kunaiItem;

    public ThrownKunai(EntityType<? extends ThrownKunai> pType, Level pLevel) {
        super(pType, pLevel);
        this.kunaiItem = new ItemStack(NinjaWeaponsItems.KUNAI.get());
    }

    /**
     * Unlike the other constructors, this one leaves kunaiItem unassigned.
     */
    public ThrownKunai(Level pLevel) {
        super(NinjaWeaponsEntities.THROWN_KUNAI.get(), pLevel);
    }

    public ThrownKunai(Level level, LivingEntity shooter, ItemStack kunaiItem) {
        super(NinjaWeaponsEntities.THROWN_KUNAI.get(), shooter, level);
        // The synced slots are filled from the caller's stack, so both sides see the level and
        // flag from the first tick.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(kunaiItem));
        this.f_19804_.m_135381_(ID_FOIL, kunaiItem.m_41790_());
        this.kunaiItem = kunaiItem.m_41777_();
    }

    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(ThrownKunai.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(ThrownKunai.class, EntityDataSerializers.f_135035_);
    /**
     * Counts return ticks so the return sound plays only when the counter is still 0.
     */
    public int clientSideReturnTridentTickCount;
    /**
     * Set on any entity hit, or once f_36704_ passes 4; when set with a level above zero, the
     * owner return starts.
     */
    private boolean dealtDamage;

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    /**
     * The slots are recomputed here, so a new stack also changes the return strength and the
     * ID_FOIL value.
     */
    public void setKunaiItem(ItemStack kunaiItem) {
        this.kunaiItem = kunaiItem.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(kunaiItem));
        this.f_19804_.m_135381_(ID_FOIL, kunaiItem.m_41790_());
    }

    protected ItemStack m_7941_() {
        return this.kunaiItem.m_41777_();
    }

    @Override
    public void m_8119_() {
        // A kunai whose f_36704_ has passed 4 counts as done, so a loyal one resting in place
        // still returns.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.m_19749_();
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // The return needs all three: a level above zero, either dealtDamage or m_36797_, and a
        // non-null owner.
        if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
            if (!this.isAcceptibleReturnOwner()) {
                // The stack drops only where f_46443_ is false and pickup is ALLOWED, so at most
                // one copy appears.
                if (!this.m_9236_().f_46443_ && this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
                // The height moves toward the owner by 1.5% of the vertical gap per level: with
                // the owner 10 blocks up and a level of 3, y rises 0.45.
                this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015D * loyaltyLevel, this.m_20189_());
                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                double returnSpeed = 0.05D * loyaltyLevel;
                // Speed keeps 95% of the old motion and adds a unit vector toward the owner,
                // scaled by 0.05 per level; a level of 3 adds 0.15.
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(returnVector.m_82541_().m_82490_(returnSpeed)));
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnTridentTickCount;
            }
        }

        super.m_8119_();
    }

    private boolean isAcceptibleReturnOwner() {
        Entity entity = this.m_19749_();
        if (entity != null && entity.m_6084_()) {
            // Any owner that passes m_6084_ is accepted, unless it is a ServerPlayer for which
            // m_5833_ is true.
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        } else {
            return false;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.m_36740_(SoundEvents.f_12515_);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        float damage = 6.0F;
        if (entity instanceof LivingEntity livingTarget) {
            // Damage is 6 plus the m_44833_ bonus from the stored stack against the target's
            // m_6336_, applied only to living targets.
            damage += EnchantmentHelper.m_44833_(this.kunaiItem, livingTarget.m_6336_());
        }

        Entity owner = this.m_19749_();
        // With no owner the kunai is its own damage source.
        DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        this.dealtDamage = true;

        SoundEvent soundevent = SoundEvents.f_12514_;
        if (entity.m_6469_(damageSource, damage)) {
            // For targets of type f_20566_ the method returns at once, skipping enchantment
            // effects, the bounce and the hit sound.
            if (entity.m_6095_() == EntityType.f_20566_) return;

            if (entity instanceof LivingEntity livingTarget) {
                if (owner instanceof LivingEntity livingOwner) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_(livingOwner, livingTarget);
                }

                this.m_7761_(livingTarget);
            }
        }

        // The motion is reversed and slowed: (1, 0.5, 1) becomes (-0.01, -0.05, -0.01).
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));

        this.m_5496_(soundevent, 1.0F, 1.0F);
    }

    @Override
    public void m_6123_(Player pEntity) {
        // Only a player passing m_150171_, or any player when there is no owner, reaches the base
        // handling.
        if (this.m_150171_(pEntity) || this.m_19749_() == null) {
            super.m_6123_(pEntity);
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The stack is read back only when "KunaiItem" is present with tag type 10; otherwise the
        // current stack stays.
        if (pCompound.m_128425_("KunaiItem", 10)) {
            this.kunaiItem = ItemStack.m_41712_(pCompound.m_128469_("KunaiItem"));
        }

        this.dealtDamage = pCompound.m_128471_("DealtDamage");
        // Loyalty and foil are rebuilt from the stack.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.kunaiItem));
        this.f_19804_.m_135381_(ID_FOIL, this.kunaiItem.m_41790_());
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The key names must match those read in m_7378_.
        pCompound.m_128365_("KunaiItem", this.kunaiItem.m_41739_(new CompoundTag()));
        pCompound.m_128379_("DealtDamage", this.dealtDamage);
    }

    @Override
    public void m_6901_() {
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // The base call is skipped only for a kunai that has pickup ALLOWED and a level above
        // zero.
        if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED || loyaltyLevel <= 0) {
            super.m_6901_();
        }
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    public boolean m_6000_(double pX, double pY, double pZ) {
        // Returns true for every position.
        return true;
    }
}
