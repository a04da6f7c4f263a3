// Stands in for the Minecraft class net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow-like projectile. Stand-in rules: it falls 0.05 a tick per tick with 1% drag; a block hit
 * sticks it there (in ground) until that block loses its collision shape; an entity hit discards
 * it unless the subclass handles the hit itself; stuck arrows are gone after 1200 ticks and keep
 * their pickup rule, and stay stuck, through a save and load. Fields the mod reads under two names
 * hold the same value.
 */
public abstract class AbstractArrow extends Projectile {
    /** How it may be picked up; both names stand for one rule (see {@link #pickupRule()}). */
    public Pickup f_36705_;
    public Pickup pickup;
    private Pickup lastPickup;
    /** Ticks spent stuck in a block. */
    public int f_36704_;
    public int inGroundTime;
    private boolean inGround;
    @Nullable
    private BlockPos stuckIn;
    private int life;
    @Nullable
    private SoundEvent soundEvent;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.soundEvent = m_7239_();
        pickupRule();
    }

    /** Shot by the shooter, from just below its eyes; a player's arrow may be picked up. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) {
            setPickup(Pickup.ALLOWED);
        }
    }

    /** The pickup rule under either field name: the one written since the last read wins. */
    protected Pickup pickupRule() {
        if (pickup != lastPickup) {
            f_36705_ = pickup;
        } else {
            pickup = f_36705_;
        }
        if (f_36705_ == null) {
            f_36705_ = pickup = Pickup.DISALLOWED;
        }
        return lastPickup = f_36705_;
    }

    private void setPickup(Pickup rule) {
        f_36705_ = pickup = lastPickup = rule;
    }

    public boolean m_36797_() {
        return isNoPhysics();
    }

    public boolean isNoPhysics() {
        return noPhysicsFlag();
    }

    public void m_36790_(boolean noPhysics) {
        setNoPhysics(noPhysics);
    }

    public void setNoPhysics(boolean noPhysics) {
        setNoPhysicsFlag(noPhysics);
    }

    public void m_36740_(SoundEvent sound) {
        setSoundEvent(sound);
    }

    public void setSoundEvent(SoundEvent sound) {
        this.soundEvent = sound;
    }

    protected SoundEvent m_7239_() {
        return getDefaultHitGroundSoundEvent();
    }

    /** The sound of hitting a block; the stand-in's default arrow has none. */
    @Nullable
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return null;
    }

    protected ItemStack m_7941_() {
        return getPickupItem();
    }

    /** What picking the arrow up gives; every arrow of the mod names it. */
    protected ItemStack getPickupItem() {
        throw new UnsupportedOperationException(getClass().getName() + " names no pickup item");
    }

    /**
     * A tick of flight: stuck arrows count their time and may despawn, or fall once their block
     * has gone; flying ones look for a hit along their step, then move, slow and fall.
     */
    @Override
    public void tick() {
        super.tick();
        boolean noPhysics = isNoPhysics();
        if (inGround && !noPhysics && stuckIn != null && m_9236_().m_8055_(stuckIn).collisionHeight() <= 0) {
            inGround = false;
        }
        if (inGround && !noPhysics) {
            this.f_36704_ = ++this.inGroundTime;
            m_6901_();
            return;
        }
        inGround = false;
        this.f_36704_ = this.inGroundTime = 0;
        Vec3 v = getDeltaMovement();
        Vec3 from = position();
        // An arrow that removed itself in its own tick looks for no hit.
        HitResult hit = noPhysics || m_213877_() ? null : findHit(from, from.m_82549_(v));
        if (hit != null) {
            m_6532_(hit);
        }
        if (m_213877_() || inGround) {
            return;
        }
        v = getDeltaMovement();
        m_6034_(getX() + v.x, getY() + v.y, getZ() + v.z);
        v = v.scale(0.99);
        if (!isNoGravity() && !noPhysics) {
            v = v.m_82520_(0, -0.05, 0);
        }
        setDeltaMovement(v);
        faceAlong(v);
    }

    protected void m_6901_() {
        tickDespawn();
    }

    protected void tickDespawn() {
        if (++life >= 1200) {
            discard();
        }
    }

    /** Sticks in the block where it struck and plays its hit sound. */
    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        Vec3 at = result.getLocation().subtract(getDeltaMovement().normalize().scale(0.05));
        m_6034_(at.x, at.y, at.z);
        // A stuck arrow has stopped: a loyal one pulled back later starts from rest.
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
        stuckIn = result.getBlockPos();
        if (soundEvent != null) {
            m_5496_(soundEvent, 1.0F, 1.0F);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        discard();
    }

    protected void m_7761_(LivingEntity target) {
    }

    /** A player touching a stuck (or returning) arrow picks it up as its pickup rule allows. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !(inGround || isNoPhysics())) {
            return;
        }
        boolean taken = switch (pickupRule()) {
            case ALLOWED -> player.m_150109_().add(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            case DISALLOWED -> false;
        };
        if (isNoPhysics() && m_150171_(player)) {
            taken = taken || player.m_150109_().add(m_7941_());
        }
        if (taken) {
            player.m_7938_(this, 1);
            discard();
        }
    }

    /**
     * Keeps its pickup rule, and keeps it stuck where it was, after a load (Projectile writes the
     * owner first).
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.m_128405_("Pickup", pickupRule().ordinal());
        tag.m_128379_("InGround", inGround);
        if (stuckIn != null) {
            tag.m_128405_("StuckInX", stuckIn.getX());
            tag.m_128405_("StuckInY", stuckIn.getY());
            tag.m_128405_("StuckInZ", stuckIn.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setPickup(Pickup.values()[tag.m_128451_("Pickup")]);
        inGround = tag.m_128471_("InGround");
        stuckIn = tag.m_128441_("StuckInY")
                ? new BlockPos(tag.m_128451_("StuckInX"), tag.m_128451_("StuckInY"), tag.m_128451_("StuckInZ"))
                : null;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
