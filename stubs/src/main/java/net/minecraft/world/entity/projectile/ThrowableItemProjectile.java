// Stands in for the Minecraft class net.minecraft.world.entity.projectile.ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown item. Stand-in rules: it falls 0.03 a tick per tick with 1% drag and finishes its step
 * after a hit, even one that discards it; with no physics it meets nothing.
 */
public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /** Thrown by the shooter, from just below its eyes. */
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack.m_41777_();
    }

    /** The item it shows: the one set, else its default item. */
    public ItemStack m_7846_() {
        return item.m_41619_() ? new ItemStack(m_7881_()) : item;
    }

    protected Item m_7881_() {
        return getDefaultItem();
    }

    /** The item shown when none was set; every thrown item of the mod names it. */
    protected Item getDefaultItem() {
        throw new UnsupportedOperationException(getClass().getName() + " names no default item");
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 v = getDeltaMovement();
        Vec3 from = position();
        HitResult hit = noPhysicsFlag() ? null : findHit(from, from.m_82549_(v));
        if (hit != null) {
            m_6532_(hit);
        }
        // The step is finished even when a hit hook removed it, as the game does.
        m_6034_(getX() + v.x, getY() + v.y, getZ() + v.z);
        v = v.scale(0.99);
        if (!isNoGravity()) {
            v = v.m_82520_(0, -0.03, 0);
        }
        setDeltaMovement(v);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
