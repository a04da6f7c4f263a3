// Stands in for the Minecraft class net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

/** Where a projectile's path struck something. */
public abstract class HitResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }

    public Vec3 m_82450_() {
        return f_82445_;
    }

    public abstract Type m_6662_();

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
