// Stands in for the Minecraft class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A thing in a level: position, movement, rotation, fire and saved data. Each member the mod calls
 * by two names exists under both: the obfuscated hook calls the readable one, which holds the logic.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_;
    protected final SynchedEntityData entityData;
    protected final RandomSource f_19796_;
    protected final RandomSource random;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    public double f_19791_;
    public double yOld;
    /** Ticks lived; both names hold the same count. */
    public int f_19797_;
    public int tickCount;
    /** Both names stand for one flag: the name written last wins (see {@link #noPhysicsFlag()}). */
    public boolean f_19794_;
    public boolean noPhysics;
    private boolean lastNoPhysics;
    public boolean f_19811_;
    public boolean noCulling;
    /** Set by a move that a block stopped sideways, e.g. a player pressed against a wall. */
    public boolean f_19862_;
    private boolean onGround;
    public float fallDistance;
    private boolean noGravity;
    private boolean invisible;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = this.random = new RandomSource(level != null ? level.f_46441_.nextLong() : 0L);
        this.f_19804_ = this.entityData = new SynchedEntityData();
        this.m_6034_(0, 0, 0);
        this.m_8097_();
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level();
    }

    public Level level() {
        return level;
    }

    public Level m_20193_() {
        return level();
    }

    public UUID m_20148_() {
        return uuid;
    }

    protected void m_8097_() {
        defineSynchedData();
    }

    protected void defineSynchedData() {
    }

    // ---- position and movement

    public double m_20185_() {
        return getX();
    }

    public double getX() {
        return x;
    }

    public double m_20186_() {
        return getY();
    }

    public double getY() {
        return y;
    }

    public double m_20189_() {
        return getZ();
    }

    public double getZ() {
        return z;
    }

    public Vec3 m_20182_() {
        return position();
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return blockPosition();
    }

    public BlockPos blockPosition() {
        return BlockPos.m_274446_(position());
    }

    public void m_6034_(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** Moves the entity and rebuilds its box from its type's size. */
    public void setPos(double x, double y, double z) {
        setPosRaw(x, y, z);
        float w = type.getWidth() / 2;
        setBoundingBox(new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w));
    }

    public void m_20343_(double x, double y, double z) {
        setPosRaw(x, y, z);
    }

    /** Moves the entity without touching its box. */
    public void setPosRaw(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return getDeltaMovement();
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 v) {
        setDeltaMovement(v);
    }

    public void setDeltaMovement(Vec3 v) {
        this.deltaMovement = v;
    }

    public void m_20334_(double dx, double dy, double dz) {
        setDeltaMovement(dx, dy, dz);
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public AABB m_20191_() {
        return getBoundingBox();
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public void m_20011_(AABB box) {
        setBoundingBox(box);
    }

    public void setBoundingBox(AABB box) {
        this.bb = box;
    }

    public boolean m_20096_() {
        return onGround;
    }

    /**
     * Moves by the vector, one axis at a time, stopped by blocks that have a collision shape. Landing
     * sets onGround and hands the fall to {@link #checkFallDamage}; a sideways stop sets f_19862_.
     */
    public void move(Vec3 v) {
        double dy = sweep(1, v.y);
        double dx = sweep(0, v.x);
        double dz = sweep(2, v.z);
        this.f_19862_ = dx != v.x || dz != v.z;
        boolean landed = v.y < 0 && dy != v.y;
        if (landed || dy != v.y) {
            deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        }
        if (dy < 0) {
            fallDistance -= (float) dy;
        }
        this.onGround = landed;
        if (landed) {
            checkFallDamage(fallDistance);
            fallDistance = 0;
        }
    }

    /** Moves along one axis as far as blocks allow, returning how far it went. */
    private double sweep(int axis, double d) {
        if (d == 0) {
            return 0;
        }
        double step = Math.signum(d) * Math.min(Math.abs(d), 0.05);
        double moved = 0;
        while (Math.abs(moved) < Math.abs(d)) {
            double s = Math.abs(d - moved) < Math.abs(step) ? d - moved : step;
            AABB next = bb.move(axis == 0 ? s : 0, axis == 1 ? s : 0, axis == 2 ? s : 0);
            if (level.collides(next)) {
                break;
            }
            bb = next;
            moved += s;
        }
        x = (bb.minX + bb.maxX) / 2;
        y = bb.minY;
        z = (bb.minZ + bb.maxZ) / 2;
        return moved;
    }

    /** A landing after a fall; living entities turn it into fall damage. */
    protected void checkFallDamage(float distance) {
    }

    // ---- rotation and view

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, pitch 90 faces down. */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTicks) {
        double p = Math.toRadians(xRot);
        double yw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    /** Eye height: 85% of the type's height, a stand-in rule. */
    public float m_20192_() {
        return type.getHeight() * 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_146892_() {
        return getEyePosition();
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, m_20188_(), z);
    }

    // ---- flags

    public void m_20242_(boolean noGravity) {
        setNoGravity(noGravity);
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_6842_(boolean invisible) {
        setInvisible(invisible);
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /** The no-physics flag under either field name: the one written since the last read wins. */
    protected boolean noPhysicsFlag() {
        if (noPhysics != lastNoPhysics) {
            f_19794_ = noPhysics;
        } else {
            noPhysics = f_19794_;
        }
        return lastNoPhysics = f_19794_;
    }

    protected void setNoPhysicsFlag(boolean value) {
        f_19794_ = noPhysics = lastNoPhysics = value;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** Crouching is holding the sneak key, in this stand-in. */
    public boolean m_6047_() {
        return isCrouching();
    }

    public boolean isCrouching() {
        return m_6144_();
    }

    public boolean m_6084_() {
        return isAlive();
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean m_5833_() {
        return isSpectator();
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        discard();
    }

    public void discard() {
        this.removed = true;
    }

    // ---- fire and liquids

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public boolean m_20069_() {
        return level.m_8055_(blockPosition()).m_278721_();
    }

    /** No weather is modelled, so only water counts. */
    public boolean m_20070_() {
        return m_20069_();
    }

    // ---- ticking

    public void m_8119_() {
        tick();
    }

    /** Counts the tick, keeps last tick's rotation and height, and burns off fire. */
    public void tick() {
        this.f_19797_ = ++this.tickCount;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19791_ = this.yOld = y;
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0 && this instanceof LivingEntity) {
                m_6469_(damageSources().onFire(), 1.0F);
            }
            remainingFireTicks--;
        }
    }

    public void m_7822_(byte id) {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return hurt(source, amount);
    }

    /** A plain entity takes no damage. */
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return damageSources();
    }

    public DamageSources damageSources() {
        return level.m_269111_();
    }

    public void m_6123_(Player player) {
    }

    public boolean m_6000_(double x, double y, double z) {
        return shouldRender(x, y, z);
    }

    /** Rendered within 64 blocks of the camera, a stand-in distance. */
    public boolean shouldRender(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz < 64 * 64;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        playSound(sound, volume, pitch);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, null, volume, pitch);
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        return spawnAtLocation(stack, yOffset);
    }

    /** Drops the stack as an item entity; an empty stack drops nothing. */
    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z);
        level.m_7967_(item);
        return item;
    }

    // ---- saved data

    /** Writes the entity: position, motion, rotation, fire, flags, then its own data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putString("UUID", uuid.toString());
        tag.putString("Pos", x + "," + y + "," + z);
        tag.putString("Motion", deltaMovement.x + "," + deltaMovement.y + "," + deltaMovement.z);
        tag.putString("Rotation", yRot + "," + xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("NoGravity", noGravity);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.getString("UUID"));
        double[] pos = doubles(tag.getString("Pos"));
        double[] motion = doubles(tag.getString("Motion"));
        double[] rotation = doubles(tag.getString("Rotation"));
        setPos(pos[0], pos[1], pos[2]);
        deltaMovement = new Vec3(motion[0], motion[1], motion[2]);
        yRot = (float) rotation[0];
        xRot = (float) rotation[1];
        remainingFireTicks = tag.m_128451_("Fire");
        noGravity = tag.m_128471_("NoGravity");
        m_7378_(tag);
    }

    private static double[] doubles(String csv) {
        String[] parts = csv.split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i]);
        }
        return values;
    }

    protected void m_7380_(CompoundTag tag) {
        addAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
        readAdditionalSaveData(tag);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
