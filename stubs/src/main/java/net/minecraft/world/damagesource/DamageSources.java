// Stands in for the Minecraft class net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources the mod asks for; each kind is named after the method that makes it. */
public class DamageSources {
    public DamageSource m_269264_() {
        return generic();
    }

    /**
     * Each call makes a new source here. The game's class hands back one shared instance for
     * sources with no entity, such as generic, fall and onFire.
     */
    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) {
        return thrown(projectile, thrower);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    public DamageSource m_269525_(Entity projectile, Entity thrower) {
        return new DamageSource("m_269525_", projectile, thrower);
    }

    public DamageSource m_269549_() {
        return new DamageSource("m_269549_", null, null);
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource("playerAttack", attacker, attacker);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource("mobAttack", attacker, attacker);
    }

    public DamageSource fall() {
        return new DamageSource("fall", null, null);
    }

    public DamageSource onFire() {
        return new DamageSource("onFire", null, null);
    }
}
