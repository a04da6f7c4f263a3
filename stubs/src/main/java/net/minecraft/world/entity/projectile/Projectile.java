// Stands in for the Minecraft class net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown or shot entity with an owner. Plain flight: each tick the projectile looks along its
 * step for the first block with a collision shape or living entity other than its owner, and hands
 * the nearer one to {@link #m_6532_}. Throws go true: the stand-in adds no spread.
 */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public Entity m_19749_() {
        return getOwner();
    }

    /** The owner, found again by its UUID after a load. */
    @Nullable
    public Entity getOwner() {
        if (cachedOwner == null && ownerUUID != null) {
            cachedOwner = m_9236_().getEntity(ownerUUID);
        }
        return cachedOwner;
    }

    public boolean m_150171_(Entity entity) {
        return entity.m_20148_().equals(ownerUUID);
    }

    /** Sets the velocity to the direction, scaled to the speed, and faces along it. */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).normalize().scale(speed);
        m_20256_(v);
        faceAlong(v);
        this.f_19859_ = m_146908_();
        this.f_19860_ = m_146909_();
    }

    /** Shoots along the shooter's pitch and yaw (plus the roll offset on the pitch). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double p = Math.toRadians(xRot);
        double yw = Math.toRadians(yRot);
        m_6686_(-Math.sin(yw) * Math.cos(p), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yw) * Math.cos(p), speed, inaccuracy);
    }

    protected void faceAlong(Vec3 v) {
        double horizontal = Math.sqrt(v.x * v.x + v.z * v.z);
        m_146922_((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.y, horizontal)));
    }

    /** The first thing on the step from one point to the next, or null. */
    @Nullable
    protected HitResult findHit(Vec3 from, Vec3 to) {
        HitResult hit = null;
        double best = Double.MAX_VALUE;
        Vec3 step = to.subtract(from);
        int samples = (int) Math.ceil(step.length() / 0.1) + 1;
        for (int i = 0; i <= samples && hit == null; i++) {
            BlockPos pos = BlockPos.m_274446_(from.m_82549_(step.scale((double) i / samples)));
            double height = m_9236_().m_8055_(pos).collisionHeight();
            if (height > 0) {
                AABB box = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + height, pos.getZ() + 1);
                double[] t = clip(box, from, step);
                if (t != null) {
                    best = t[0];
                    hit = new BlockHitResult(from.m_82549_(step.scale(t[0])), Direction.values()[(int) t[1]], pos);
                }
            }
        }
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, getBoundingBox().expandTowards(step).m_82400_(1.0))) {
            double[] t = entity == getOwner() || !entity.isAlive() ? null : clip(entity.getBoundingBox().m_82400_(0.3), from, step);
            if (t != null && t[0] < best) {
                best = t[0];
                hit = new EntityHitResult(entity, from.m_82549_(step.scale(t[0])));
            }
        }
        return hit;
    }

    /** Where along the step (0..1) the ray enters the box, and the face entered, or null. */
    @Nullable
    private static double[] clip(AABB box, Vec3 from, Vec3 step) {
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] o = {from.x, from.y, from.z};
        double[] d = {step.x, step.y, step.z};
        double enter = 0;
        double exit = 1;
        int face = 1;
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1.0E-9) {
                if (o[a] < min[a] || o[a] > max[a]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[a] - o[a]) / d[a];
            double t2 = (max[a] - o[a]) / d[a];
            double near = Math.min(t1, t2);
            if (near > enter) {
                enter = near;
                // entering through the min side faces down/north/west, the max side up/south/east
                face = a == 0 ? (d[a] > 0 ? 4 : 5) : a == 1 ? (d[a] > 0 ? 0 : 1) : (d[a] > 0 ? 2 : 3);
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? new double[] {enter, face} : null;
    }

    protected void m_6532_(HitResult result) {
        onHit(result);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(EntityHitResult result) {
        onHitEntity(result);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
        onHitBlock(result);
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.putString("Owner", ownerUUID.toString());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("Owner")) {
            ownerUUID = UUID.fromString(tag.getString("Owner"));
            cachedOwner = null;
        }
    }
}
