/*
 * An arrow-like thrown stone whose damage depends only on its flight time and which gives no item
 * back, because m_7941_ returns ItemStack.f_41583_ and pickup starts DISALLOWED. Like the Dokuken
 * projectile, it stores its stack through m_41777_ and syncs a loyalty byte and a foil flag from
 * it, both in the three-argument constructor and in setTsubuteItem. Hits pass through m_6532_,
 * which discards the stone server-side after the inherited handling. Living targets hit on the
 * server take damage from the step table in m_5790_.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class FundotsubuteProjectileEntity extends AbstractArrow {
    public FundotsubuteProjectileEntity(EntityType<? extends FundotsubuteProjectileEntity> entityType, Level level) {
        super(entityType, level);
        this.tsubuteItem = new ItemStack(NinjaWeaponsItems.FUNDOTSUBUTE.get());
        // Only this constructor sets the angle, as a random float scaled by 360; the other two
        // constructors leave it at 0.
        this.randomRotationAngle = this.f_19796_.m_188501_() * 360.0F; // Generate random rotation angle
    }

    public FundotsubuteProjectileEntity(Level level) {
        super(NinjaWeaponsEntities.FUNDO_TSUBUTE_PROJECTILE.get(), level);
    }
    /**
     * The angle is neither a synced entry nor written to a tag in this class, so each side keeps
     * whatever its own constructor produced.
     */
    public float getRandomRotationAngle() {
        return this.randomRotationAngle;
    }

    public FundotsubuteProjectileEntity(Level level, LivingEntity shooter, ItemStack tsubute) {
        super(NinjaWeaponsEntities.FUNDO_TSUBUTE_PROJECTILE.get(), shooter, level);
        // Derived the same way as in setTsubuteItem, after m_8097_ has set the defaults 0 and
        // false.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(tsubute));
        this.f_19804_.m_135381_(ID_FOIL, tsubute.m_41790_());
        this.tsubuteItem = tsubute.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Override
    protected ItemStack m_7941_() {
        // Returns ItemStack.f_41583_ whatever stack is stored, so the stone never hands back the
        // thrown item.
        return ItemStack.f_41583_;
    }

    public void setTsubuteItem(ItemStack tsubute) {
        this.tsubuteItem = tsubute.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(tsubute));
        this.f_19804_.m_135381_(ID_FOIL, tsubute.m_41790_());
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12450_;
    }

    @Override
    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.m_135353_(FundotsubuteProjectileEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.m_135353_(FundotsubuteProjectileEntity.class, EntityDataSerializers.f_135035_);
    private ItemStack tsubuteItem;
    private float randomRotationAngle;
    @Override
    protected void m_6532_(HitResult result) {
        // The inherited handling runs first, and then the server discards the stone for any kind
        // of hit, blocks included.
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            float damage;
            // Damage steps down with f_19797_: up to 3 gives 4.0, 4 to 6 gives 3.0, 7 to 15 gives
            // 2.0 and anything older gives 1.0; a hit at 10 deals 2.0.
            if (this.f_19797_ <= 3) {
                damage = 4.0F;
            } else if (this.f_19797_ <= 6) {
                damage = 3.0F;
            } else if (this.f_19797_ <= 15) {
                damage = 2.0F;
            } else {
                damage = 1.0F;
            }

            System.out.println("Tick count: " + this.f_19797_ + ", Damage applied: " + damage);
            // The damage source names the owner when there is one and uses m_269264_ otherwise;
            // because super is not called, non-living or client-side entity hits do nothing in
            // this method.
            target.m_6469_(this.m_19749_() != null ? this.m_269291_().m_269390_(this, this.m_19749_()) : this.m_269291_().m_269264_(), damage);
            this.m_146870_();
        }
    }
}
