/*
 * Flies a thrown kashaken as an AbstractArrow that carries the thrown stack and keeps its loyalty
 * level and foil flag in synced entity data. Each tick it may add trail particles and, with
 * loyalty above zero, steers back toward an acceptable owner. On the server, a hit on a living
 * target takes its damage from the owner's DahouManualActive flag and the entity's age. It sends
 * event byte 84 so m_7822_ can run createHitEffect, then removes the entity. Saving stores the
 * item and dealtDamage, and loading rebuilds the synced values from that item.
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

public class KashakenProjectileEntity extends AbstractArrow {
	/**
	 * Base hit damage; m_5790_ also compares the final damage against it to decide whether to send
	 * the hit-effect event.
	 */
	private static final float INITIAL_DAMAGE = 7.0F;

	public KashakenProjectileEntity(EntityType<? extends KashakenProjectileEntity> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.kashakenItem = new ItemStack(NinjaWeaponsItems.KASHAKEN.get());
	}

	public KashakenProjectileEntity(Level pLevel) {
		super(NinjaWeaponsEntities.KASHAKEN_PROJECTILE.get(), pLevel);
	}

	/**
	 * Loyalty is the m_44928_ level of the thrown stack narrowed to a byte, and foil mirrors the
	 * stack's m_41790_ flag.
	 */
	public KashakenProjectileEntity(Level level, LivingEntity shooter, ItemStack kashakenItem) {
		super(NinjaWeaponsEntities.KASHAKEN_PROJECTILE.get(), shooter, level);
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(kashakenItem));
		this.f_19804_.m_135381_(ID_FOIL, kashakenItem.m_41790_());
		this.kashakenItem = kashakenItem.m_41777_();
	}

	/**
	 * Registers both synced slots with defaults of 0 loyalty and no foil, and starts pickup at
	 * DISALLOWED; the shooter constructor and setKashakenItem later overwrite the slot values.
	 */
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(ID_FOIL, false);
		this.f_36705_ = Pickup.DISALLOWED;
	}

	public boolean isFoil() {
		return this.f_19804_.m_135370_(ID_FOIL);
	}

	protected ItemStack m_7941_() {
		// One kashaken of the thrown stack, for a pickup or a drop.
		ItemStack kashaken = this.kashakenItem.m_41777_();
		kashaken.m_41764_(1);
		return kashaken;
	}

	/**
	 * Reads loyalty and foil from the argument, so the synced values agree with the item that
	 * m_7380_ will write.
	 */
	public void setKashakenItem(ItemStack kashakenItem) {
		this.kashakenItem = kashakenItem.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(kashakenItem));
		this.f_19804_.m_135381_(ID_FOIL, kashakenItem.m_41790_());
    }

    @Override
    public void m_7822_(byte pId) {
        // Byte 84 is the event m_5790_ sends on an unhalved, non-dahou hit; any other byte goes to
        // the parent handler.
        if (pId == 84) {
            createHitEffect();
        } else {
            super.m_7822_(pId);
        }
    }

	public void m_8119_() {
		// Once the counter f_36704_ passes 4, the projectile counts as having dealt damage, which
		// is one trigger for the return below.
		if (this.f_36704_ > 4) {
			this.dealtDamage = true;
		}

		// Trail particles appear only during the first 200 ticks of the entity's life.
		if (this.f_19797_ < 200) {
			spawnFireParticles();
		}

		Entity entity = this.m_19749_();
		int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
		// A return needs a loyalty level above zero, a non-null owner, and either dealtDamage or
		// m_36797_.
		if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
			if (!this.isAcceptibleReturnOwner()) {
				// When the owner is not acceptable, the entity is removed. An item drop happens
				// first only on the server and only when pickup is ALLOWED, a state m_8097_ does
				// not set.
				if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
					this.m_5552_(this.m_7941_(), 0.1F);
				}

				this.m_146870_();
			} else {
				this.m_36790_(true);
				// Example: with loyalty 2 and the owner's eye 10 blocks higher, y moves up by 10 *
				// 0.015 * 2 = 0.3. The new velocity is 95% of the old one plus 0.05 * 2 = 0.1
				// along the unit direction to the owner.
				Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
				this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015 * loyaltyLevel, this.m_20189_());
				if (this.m_9236_().f_46443_) {
					this.f_19791_ = this.m_20186_();
				}

				double returnSpeed = 0.05 * loyaltyLevel;
				this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(returnVector.m_82541_().m_82490_(returnSpeed)));
				// The counter is only ever increased, so the sound plays on the first returning
				// tick alone.
				if (this.clientSideReturnTridentTickCount == 0) {
					this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
				}

				++this.clientSideReturnTridentTickCount;
			}
		}

		// The parent tick runs last, after the return velocity has been set.
		super.m_8119_();
	}

	private boolean isAcceptibleReturnOwner() {
		Entity entity = this.m_19749_();
		// Returns true when the owner exists, passes m_6084_, and is not a ServerPlayer for which
		// m_5833_ holds; a null owner gives false.
		return entity != null && entity.m_6084_() ? !(entity instanceof ServerPlayer) || !entity.m_5833_() : false;
	}

	protected void m_8060_(BlockHitResult pResult) {
		super.m_8060_(pResult);
		// Block hits keep the parent behaviour and add the f_12515_ sound, the same one m_7239_
		// returns.
		m_36740_(SoundEvents.f_12515_);
	}

	protected void m_5790_(EntityHitResult pResult) {
        SoundEvent soundevent = SoundEvents.f_12514_;
        // Only living targets on the server take this path; every other hit goes to the parent
        // handler.
        if (!this.m_9236_().f_46443_ && pResult.m_82443_() instanceof LivingEntity target) {
            float baseDamage = INITIAL_DAMAGE;
            boolean dahouActive = false;

            if (this.m_19749_() instanceof Player owner) {
                dahouActive = owner.getPersistentData().m_128471_("DahouManualActive");
                baseDamage = dahouActive ? 9.0F : INITIAL_DAMAGE;
                // Example: with dahou off, a hit after tick 20 does 3.5 instead of 7. With dahou
                // on, a hit does 9 up to tick 40 and 4.5 after that. A non-player owner skips this
                // block, so its hits do 7 at any age.
                baseDamage = this.f_19797_ > (dahouActive ? 40 : 20) ? baseDamage / 2 : baseDamage;
            }

            // The event is sent only when damage is exactly 7, which means dahou is off and the
            // hit is unhalved; a 9 or a halved hit shows no effect.
            if (baseDamage == INITIAL_DAMAGE) {
                this.m_9236_().m_7605_(this, (byte) 84);
            }

            // Damage is credited to the owner when one exists; otherwise m_269264_ supplies the
            // source.
            target.m_6469_(this.m_19749_() != null ? this.m_269291_().m_269390_(this, this.m_19749_()) : this.m_269291_().m_269264_(), baseDamage);
            // Every living target hit this way gets m_20254_(6), whatever the damage.
            target.m_20254_(6);
            this.m_5496_(soundevent, 1.0f, 1.0f);
            // Discarded on the server right after the hit; super.m_5790_ below runs for other hits.
            this.m_146870_();
            return;
        }
        super.m_5790_(pResult);
    }

	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Tag type 10 is a compound; if the entry is absent, the item already held stays.
		if (tag.m_128425_("KashakenItem", 10)) {
			this.kashakenItem = ItemStack.m_41712_(tag.m_128469_("KashakenItem"));
		}

		this.dealtDamage = tag.m_128471_("DealtDamage");
		// Loyalty and foil are not saved on their own; they are rebuilt from the stored item.
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(this.kashakenItem));
		this.f_19804_.m_135381_(ID_FOIL, this.kashakenItem.m_41790_());
	}

	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("KashakenItem", this.kashakenItem.m_41739_(new CompoundTag()));
		tag.m_128379_("DealtDamage", this.dealtDamage);
	}

	public void m_6901_() {
		int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
		// The parent call is skipped only when pickup is ALLOWED and loyalty is above zero.
		if (this.f_36705_ != Pickup.ALLOWED || loyaltyLevel <= 0) {
			super.m_6901_();
		}
	}

    private void createHitEffect() {
        for (int i = 0; i < 5; i++) {
            // Each offset is a random draw minus 0.5, so the five particles surround the entity,
            // each with an upward speed of 0.3.
            double offsetX = this.f_19796_.m_188500_() - 0.5D;
            double offsetY = this.f_19796_.m_188500_() - 0.5D;
            double offsetZ = this.f_19796_.m_188500_() - 0.5D;
            this.m_9236_().m_7106_(ParticleTypes.f_123797_, this.m_20185_() + offsetX, this.m_20186_() + offsetY,
                    this.m_20189_() + offsetZ, 0.0D, 0.3D, 0.0D);
        }
    }

	private void spawnFireParticles() {
		// A random draw below 0.4 adds one particle of each of two types at the entity's position.
		if (this.f_19796_.m_188501_() < 0.4) {
			this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
			this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
		}
    }

	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}

	/**
	 * Returns true for every position and ignores the arguments.
	 */
	public boolean m_6000_(double pX, double pY, double pZ) {
		return true;
	}

	/**
	 * Byte loyalty level, set from the item by the shooter constructor, setKashakenItem and
	 * m_7378_, and read each tick and by m_6901_.
	 */
	private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(
			KashakenProjectileEntity.class, EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(
			KashakenProjectileEntity.class, EntityDataSerializers.f_135035_);
	
	private ItemStack kashakenItem;
	/**
	 * Set by the tick once f_36704_ passes 4 and restored by m_7378_; the hit path removes the
	 * entity instead of setting it.
	 */
	private boolean dealtDamage;
	/**
	 * Counts returning ticks; only its zero check, which gates the return sound, reads it.
	 */
	public int clientSideReturnTridentTickCount;
}
