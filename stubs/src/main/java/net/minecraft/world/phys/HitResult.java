// Stands in for the Minecraft class net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

/** Where a projectile's path struck something. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() {
        return location;
    }
}
