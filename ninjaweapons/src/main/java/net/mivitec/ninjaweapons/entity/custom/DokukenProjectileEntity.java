/*
 * An arrow-like projectile that keeps its own copy of the stack it was thrown from and syncs two
 * values derived from that stack: a loyalty byte from EnchantmentHelper.m_44928_ and a foil flag.
 * The three-argument constructor, setDokukenItem and m_7378_ all set both values from the item, so
 * the synced values follow whichever item is stored. On each update, m_8119_ reads the loyalty
 * byte and, once the projectile has dealt damage or m_36797_ holds, steers it back toward its
 * owner, or discards it when the owner is no longer acceptable. Server-side living hits are
 * handled in m_5790_: the damage comes from the owner's DahouManualActive flag and the flight
 * time, poison may be rolled, and the projectile sends entity event 84 for particles before it is
 * discarded.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class DokukenProjectileEntity extends AbstractArrow {
    /**
     * Base damage when the owner lacks the dahou flag; m_5790_ also compares against it to decide
     * whether event 84 is sent.
     */
    private static final float INITIAL_DAMAGE = 6.0F;
    
    public DokukenProjectileEntity(EntityType<? extends DokukenProjectileEntity> entityType, Level level) {
        super(entityType, level);
        // Starts with one fresh Dokuken stack, so m_7941_ and m_7380_ have an item to work from
        // when the entity is built from its type alone.
        this.dokukenItem = new ItemStack(NinjaWeaponsItems.DOKUKEN.get());
    }

    public DokukenProjectileEntity(Level level) {
        super(NinjaWeaponsEntities.DOKUKEN_PROJECTILE.get(), level);
    }

    public DokukenProjectileEntity(Level level, LivingEntity shooter, ItemStack dokuken) {
        super(NinjaWeaponsEntities.DOKUKEN_PROJECTILE.get(), shooter, level);
        // The same derivation as setDokukenItem, done here because the inherited constructor runs
        // m_8097_ first and leaves the defaults 0 and false.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(dokuken));
        this.f_19804_.m_135381_(ID_FOIL, dokuken.m_41790_());
        this.dokukenItem = dokuken.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // These defaults of 0 and false stay in place until an item is set, so a projectile with
        // no item set never returns.
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
        // Nothing in this class switches pickup to ALLOWED, so the drop in m_8119_ and the skip in
        // m_6901_ both depend on outside code changing it.
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Override
    protected ItemStack m_7941_() {
        // One blade of the thrown stack, for a pickup or a drop.
        ItemStack blade = this.dokukenItem.m_41777_();
        blade.m_41764_(1);
        return blade;
    }

    /**
     * Call this whenever the item changes after construction, so the synced loyalty and foil
     * values stay in step with the stored item.
     */
    public void setDokukenItem(ItemStack dokuken) {
        this.dokukenItem = dokuken.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(dokuken));
        this.f_19804_.m_135381_(ID_FOIL, dokuken.m_41790_());
    }

    @Override
    public void m_7822_(byte id) {
        // Id 84 is the value m_5790_ broadcasts on a hit inside the time limit; any other id goes
        // to the inherited handler.
        if (id == 84) {
            // Create hit effect
            createHitEffect();
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_8119_() {
        // Set dealtDamage to true once stuck in the ground for more than 4 ticks
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.m_19749_();
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        
        // The return needs a positive loyalty byte, a prior hit or a true m_36797_, and a non-null
        // owner; with loyalty 0 this block is skipped and the inherited arrow behaviour applies
        // unchanged.
        if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
            // If the owner fails isAcceptibleReturnOwner, the projectile is discarded instead of
            // flying back, and an item is spawned only on the server with pickup ALLOWED.
            if (!this.isAcceptibleReturnOwner()) {
                if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            } else {
                this.m_36790_(true);
                // returnVector points from the projectile to the owner's m_146892_ point, and its
                // y part shifts the height by 1.5% per loyalty level; for example, an owner 10
                // blocks higher with loyalty 2 lifts it by 10 × 0.015 × 2 = 0.3.
                Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
                this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015D * loyaltyLevel, this.m_20189_());
                
                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }
                
                // Velocity keeps 95% of itself and gains returnSpeed toward the owner. At loyalty 3,
                // that pull is 0.15 per tick.
                double returnSpeed = 0.05D * loyaltyLevel;
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(returnVector.m_82541_().m_82490_(returnSpeed)));
                
                // The sound plays only while the counter is 0, which is the first return update;
                // nothing in this class resets the counter, so it plays once per entity.
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }
                
                ++this.clientSideReturnTridentTickCount;
            }
        }
        
        super.m_8119_();
    }

    /**
     * Gives true for an owner for which m_6084_ holds, unless that owner is a ServerPlayer for
     * which m_5833_ holds; a null owner gives false.
     */
    private boolean isAcceptibleReturnOwner() {
        Entity entity = this.m_19749_();
        if (entity != null && entity.m_6084_()) {
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        }
        return false;
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Passes the same SoundEvents.f_12515_ that m_7239_ returns to m_36740_, after the
        // inherited block-hit handling has run.
        this.m_36740_(SoundEvents.f_12515_);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        SoundEvent sound = SoundEvents.f_12514_;
        
        // Damage, poison and discard happen only server-side and only for living targets. The
        // super call at the end runs for every other hit.
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            float damage = INITIAL_DAMAGE;
            
            // Check whether the owning player has the dahou manual active
            boolean hasDahou = false;
            if (this.m_19749_() instanceof LivingEntity shooter) {
                if (shooter instanceof Player player) {
                    hasDahou = player.getPersistentData().m_128471_("DahouManualActive");
                    damage = hasDahou ? 8.0F : INITIAL_DAMAGE;
                }
            }
            
            // Reduce damage after time threshold
            float timeLimit = hasDahou ? 40 : 20;
            // Past the limit the damage halves; a 25-tick-old hit without the flag deals 3.0,
            // while with the flag it still deals 8.0.
            if (this.f_19797_ > timeLimit) {
                damage = damage / 2.0F;
            }
            
            // Trigger entity event for initial damage
            if (damage == (hasDahou ? 8.0F : INITIAL_DAMAGE)) {
                this.m_9236_().m_7605_(this, (byte)84);
            }
            
            // The damage source names the owner when m_19749_ returns one and falls back to
            // m_269264_ otherwise.
            target.m_6469_(this.m_19749_() != null ? this.m_269291_().m_269390_(this, this.m_19749_()) : this.m_269291_().m_269264_(), damage);
            
            // Chance to apply poison
            if (this.f_19796_.m_188501_() < 0.5) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 160, 0));
            }
            
            // Chance to apply stronger poison
            if (this.f_19796_.m_188501_() < 0.1) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 160, 1));
            }
            
            this.m_5496_(sound, 1.0F, 1.0F);
            // The early return means a living target hit on the server never reaches the inherited
            // hit logic.
            this.m_146870_();
            return;
        }
        
        super.m_5790_(result);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Only a DokukenItem entry of tag type 10 is read; otherwise the item set by the
        // constructor stays in place.
        if (compound.m_128425_("DokukenItem", 10)) {
            this.dokukenItem = ItemStack.m_41712_(compound.m_128469_("DokukenItem"));
        }
        // Restoring this flag lets a loaded projectile that had already hit start its return
        // again.
        this.dealtDamage = compound.m_128471_("DealtDamage");
        // The loyalty byte and foil flag are rebuilt from the stored item rather than saved, so
        // they always match the loaded item.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.dokukenItem));
        this.f_19804_.m_135381_(ID_FOIL, this.dokukenItem.m_41790_());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // ID_LOYALTY and ID_FOIL are not written here, because m_7378_ derives them again from this
        // item.
        compound.m_128365_("DokukenItem", this.dokukenItem.m_41739_(new CompoundTag()));
        compound.m_128379_("DealtDamage", this.dealtDamage);
    }

    @Override
    public void m_6901_() {
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // The inherited m_6901_ is skipped only when pickup is ALLOWED and loyalty is positive; in
        // every other case it runs as usual.
        if (this.f_36705_ != Pickup.ALLOWED || loyaltyLevel <= 0) {
            super.m_6901_();
        }
    }

    private void createHitEffect() {
        // Spawns five particles at random offsets of up to ±0.5 on each axis around the
        // projectile, each with 0.3 as its middle motion argument.
        for(int i = 0; i < 5; i++) {
            double offsetX = this.f_19796_.m_188500_() - 0.5;
            double offsetY = this.f_19796_.m_188500_() - 0.5;
            double offsetZ = this.f_19796_.m_188500_() - 0.5;
            this.m_9236_().m_7106_(
                ParticleTypes.f_123797_,
                this.m_20185_() + offsetX,
                this.m_20186_() + offsetY,
                this.m_20189_() + offsetZ,
                0,
                0.3,
                0
            );
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    @Override
    public boolean m_6000_(double x, double y, double z) {
        // Returns true for any coordinates passed in.
        return true;
    }

    /**
     * Backs the loyalty byte read in m_8119_ and m_6901_; it is written only from the stored item.
     */
    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(DokukenProjectileEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Backs isFoil and is set alongside ID_LOYALTY each time the item is set.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(DokukenProjectileEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Source of the copies made by m_7941_ and of the saved DokukenItem tag.
     */
    private ItemStack dokukenItem;
    /**
     * Becomes true after more than 4 ground ticks, and is saved and loaded so that it makes the
     * projectile eligible to return.
     */
    private boolean dealtDamage;
    /**
     * Counts return updates; a value of 0 means the return sound has not played yet.
     */
    public int clientSideReturnTridentTickCount;
}
