/*
 * Flies a thrown shuriken as an AbstractArrow that carries the thrown stack, keeps loyalty and
 * foil in synced entity data, and steers back to an acceptable owner when loyalty is above zero.
 * On the server, a hit on a living target does 6 damage, or 8 when a player owner has
 * DahouManualActive set. That damage is halved once the entity is older than 20 ticks, or 40 with
 * dahou, whatever kind of owner threw it. An unhalved hit sends event byte 84 for createHitEffect,
 * and every such hit removes the entity. No trail particles or fire are involved.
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

public class ShurikenProjectileEntity extends AbstractArrow {
	/**
	 * Base hit damage; with the owner's DahouManualActive flag set, the hit uses this value plus
	 * 2.
	 */
	private static final float INITIAL_DAMAGE = 6.0F;

	public ShurikenProjectileEntity(EntityType<? extends ShurikenProjectileEntity> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.shurikenItem = new ItemStack(NinjaWeaponsItems.SHURIKEN.get());
	}

	public ShurikenProjectileEntity(Level pLevel) {
		super(NinjaWeaponsEntities.SHURIKEN_PROJECTILE.get(), pLevel);
	}

	/**
	 * Loyalty and foil come from the thrown stack here, just as setShurikenItem and m_7378_ derive
	 * them.
	 */
	public ShurikenProjectileEntity(Level level, LivingEntity shooter, ItemStack shurikenItem) {
		super(NinjaWeaponsEntities.SHURIKEN_PROJECTILE.get(), shooter, level);
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(shurikenItem));
		this.f_19804_.m_135381_(ID_FOIL, shurikenItem.m_41790_());
		this.shurikenItem = shurikenItem.m_41777_();
	}

	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(ID_FOIL, false);
		// Pickup starts DISALLOWED; the owner-lost drop in m_8119_ and the skip in m_6901_ both
		// test for ALLOWED.
		this.f_36705_ = Pickup.DISALLOWED;
	}

	public boolean isFoil() {
		return this.f_19804_.m_135370_(ID_FOIL);
	}

	protected ItemStack m_7941_() {
		// One shuriken of the thrown stack, for a pickup or a drop.
		ItemStack shuriken = this.shurikenItem.m_41777_();
		shuriken.m_41764_(1);
		return shuriken;
	}

	public void setShurikenItem(ItemStack shurikenItem) {
		this.shurikenItem = shurikenItem.m_41777_();
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(shurikenItem));
		this.f_19804_.m_135381_(ID_FOIL, shurikenItem.m_41790_());
	}

	@Override
	public void m_7822_(byte pId) {
		// Event 84 comes from m_5790_ on an unhalved hit.
		if (pId == 84) {
			createHitEffect();
		} else {
			super.m_7822_(pId);
		}
	}

	public void m_8119_() {
		// Once f_36704_ passes 4, dealtDamage turns true and the return below can start.
		if (this.f_36704_ > 4) {
			this.dealtDamage = true;
		}

		Entity entity = this.m_19749_();
		int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
		// A return needs loyalty above 0, a non-null owner, and dealtDamage or m_36797_; an owner
		// that fails isAcceptibleReturnOwner gets the projectile removed instead.
		if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
			if (!this.isAcceptibleReturnOwner()) {
				if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
					this.m_5552_(this.m_7941_(), 0.1F);
				}

				this.m_146870_();
			} else {
				this.m_36790_(true);
				Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
				// Example: with loyalty 3 and the owner's eye 4 blocks lower, y shifts by -4 *
				// 0.015 * 3 = -0.18, and the pull toward the owner is 0.15.
				this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015 * loyaltyLevel, this.m_20189_());
				if (this.m_9236_().f_46443_) {
					this.f_19791_ = this.m_20186_();
				}

				double returnSpeed = 0.05 * loyaltyLevel;
				this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(returnVector.m_82541_().m_82490_(returnSpeed)));
				// The counter is never reset here, so the sound plays once, on the first returning
				// tick.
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
		// The owner must exist, pass m_6084_, and not be a ServerPlayer for which m_5833_ holds.
		return entity != null && entity.m_6084_() ? !(entity instanceof ServerPlayer) || !entity.m_5833_() : false;
	}

	protected void m_8060_(BlockHitResult pResult) {
		super.m_8060_(pResult);
		m_36740_(SoundEvents.f_12515_);
	}

	protected void m_5790_(EntityHitResult pResult) {
		SoundEvent soundevent = SoundEvents.f_12514_;
		if (!this.m_9236_().f_46443_ && pResult.m_82443_() instanceof LivingEntity target) {
			float baseDamage = INITIAL_DAMAGE;
			boolean dahouActive = false;

			// Only a Player owner can raise the base to 8; other living owners and a missing owner
			// keep 6.
			if (this.m_19749_() instanceof LivingEntity owner) {
				if (owner instanceof Player playerOwner) {
					dahouActive = playerOwner.getPersistentData().m_128471_("DahouManualActive");
					baseDamage = dahouActive ? INITIAL_DAMAGE + 2 : INITIAL_DAMAGE;
				}
			}

			// Halving applies to any owner. For example, a dahou-off hit at tick 25 does 3, while
			// a dahou-on hit at tick 25 still does 8.
			float damage = this.f_19797_ > (dahouActive ? 40 : 20) ? baseDamage / 2 : baseDamage;

			// The event fires on any unhalved hit, with or without dahou, because the test is
			// against baseDamage rather than the constant.
			if (damage == baseDamage) {
				this.m_9236_().m_7605_(this, (byte) 84);
			}

			// Damage is credited to the owner when one exists; no fire is applied.
			target.m_6469_(
					this.m_19749_() != null ? this.m_269291_().m_269390_(this, this.m_19749_())
							: this.m_269291_().m_269264_(),
					damage);

			this.m_5496_(soundevent, 1.0F, 1.0F);
			// Discarded on the server right after the hit; super.m_5790_ below runs for other hits.
			this.m_146870_();
			return;
		}
		super.m_5790_(pResult);
	}

	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A missing or non-compound ShurikenItem entry leaves the current stack in place.
		if (tag.m_128425_("ShurikenItem", 10)) {
			this.shurikenItem = ItemStack.m_41712_(tag.m_128469_("ShurikenItem"));
		}

		this.dealtDamage = tag.m_128471_("DealtDamage");
		// Loyalty and foil are not saved on their own; they are rebuilt from the stored item.
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(this.shurikenItem));
		this.f_19804_.m_135381_(ID_FOIL, this.shurikenItem.m_41790_());
	}

	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("ShurikenItem", this.shurikenItem.m_41739_(new CompoundTag()));
		// DealtDamage is saved so that a loaded projectile can still meet the return condition in
		// m_8119_.
		tag.m_128379_("DealtDamage", this.dealtDamage);
	}

	public void m_6901_() {
		int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
		// The parent call is skipped only when pickup is ALLOWED and loyalty is positive.
		if (this.f_36705_ != Pickup.ALLOWED || loyaltyLevel <= 0) {
			super.m_6901_();
		}
	}

	private void createHitEffect() {
		// Five particles scattered up to 0.5 from the entity on each axis, each with a y speed of
		// 0.3.
		for (int i = 0; i < 5; i++) {
			double offsetX = this.f_19796_.m_188500_() - 0.5D;
			double offsetY = this.f_19796_.m_188500_() - 0.5D;
			double offsetZ = this.f_19796_.m_188500_() - 0.5D;
			this.m_9236_().m_7106_(ParticleTypes.f_123797_, this.m_20185_() + offsetX, this.m_20186_() + offsetY,
					this.m_20189_() + offsetZ, 0.0D, 0.3D, 0.0D);
		}
	}

	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}

	/**
	 * Ignores its arguments and returns true.
	 */
	public boolean m_6000_(double pX, double pY, double pZ) {
		return true;
	}

	/**
	 * Synced loyalty level, read each tick by m_8119_ and by m_6901_.
	 */
	private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(
			ShurikenProjectileEntity.class, EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(
			ShurikenProjectileEntity.class, EntityDataSerializers.f_135035_);

	private ItemStack shurikenItem;
	private boolean dealtDamage;
	/**
	 * Counts returning ticks; only the zero check in m_8119_ reads it.
	 */
	public int clientSideReturnTridentTickCount;
}
