/*
 * Runs an area entity that, on each tick before its age limit, blinds living entities inside a
 * 12-block cube around it and makes mobs there drop their current target. Players who carry the
 * Enton Manual are spared the blindness. m_8119_ runs the parent tick first. It then either ends
 * the entity at the age limit or calls applySmokeEffect, which asks hasEntonManual about each
 * player found.
 */
package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class BlackEffectEntity extends ThrowableItemProjectile {
    /**
     * Compared with f_19797_ in m_8119_. On the first tick that count reaches 200, m_146870_ is
     * called and the method returns before applySmokeEffect, so that tick applies nothing.
     */
    private static final int EFFECT_DURATION_TICKS = 200; // 10 segundos
    /**
     * Half the side of the box. The box spans 12 blocks per axis around the entity's coordinates,
     * so its corners lie about 10.4 blocks (6 × √3) from the centre.
     */
    private static final double EFFECT_RADIUS = 6.0; // 6 blocos de raio

    public BlackEffectEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
        this.m_20242_(true);
        this.f_19811_ = true;
        this.m_6842_(true);
    }

    @Override
    protected Item m_7881_() {
        return NinjaWeaponsItems.DEBUG.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Using >= rather than == keeps the exit working even if the count is already past 200.
        if (this.f_19797_ >= EFFECT_DURATION_TICKS) {
            this.m_146870_();
            return;
        }

        this.applySmokeEffect();
    }

    private void applySmokeEffect() {
        AABB effectArea = new AABB(
            this.m_20185_() - EFFECT_RADIUS, this.m_20186_() - EFFECT_RADIUS, this.m_20189_() - EFFECT_RADIUS,
            this.m_20185_() + EFFECT_RADIUS, this.m_20186_() + EFFECT_RADIUS, this.m_20189_() + EFFECT_RADIUS
        );

        List<LivingEntity> nearbyEntities = this.m_9236_().m_45976_(LivingEntity.class, effectArea);

        for (LivingEntity entity : nearbyEntities) {

            // Only mobs that currently have a target are changed. Because this runs every tick, a
            // mob that picks a target again while inside the box loses it on the next tick.
            if (entity instanceof Mob mobEntity) {
                // Perder o alvo atual
                if (mobEntity.m_5448_() != null) {
                    mobEntity.m_6710_(null);
                    mobEntity.m_6274_().m_21936_(MemoryModuleType.f_26372_);
                    mobEntity.f_21345_.m_25386_().filter(goal -> goal.m_26015_() instanceof TargetGoal).forEach(WrappedGoal::m_8041_);
                }
            }

            // Verificar se é jogador
            if (entity instanceof Player player) {
                // Verificar se o jogador possui o Enton Manual
                if (hasEntonManual(player)) {
                    continue; // Não aplicar efeito de cegueira se o jogador possuir o Enton Manual
                }
            }
            // Aplicar efeito de cegueira à entidade
            entity.m_7292_(new MobEffectInstance(
                MobEffects.f_19610_,
                60, // 3 segundos (60 ticks) de cegueira
                0  // Amplificador de efeito
            ));
        }
    }

    /**
     * Scans only the f_35974_ list of the player's inventory and stops at the first stack matching
     * ENTON_MANUAL. If none matches, it returns false.
     */
    private boolean hasEntonManual(Player player) {
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_150930_(NinjaWeaponsItems.ENTON_MANUAL.get())) {
                return true;
            }
        }
        return false;
    }
}
