// Stands in for the Minecraft class net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** What hurt an entity: a kind, the entity that dealt it directly and the one behind it. */
public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** The entity responsible: the thrower of a projectile, the attacker of a melee hit. */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    /** Where the damage came from, for blocking; null for damage with no entity. */
    @Nullable
    public Vec3 getSourcePosition() {
        return directEntity != null ? directEntity.m_20182_() : null;
    }
}
