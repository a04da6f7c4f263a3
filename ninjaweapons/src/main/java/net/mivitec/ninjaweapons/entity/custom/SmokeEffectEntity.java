package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Invisible projectile with no physics or gravity. For 200 ticks it blinds living entities near it
 * and makes mobs drop their targets.
 */
public class SmokeEffectEntity extends ThrowableItemProjectile {

    private static final int EFFECT_DURATION_TICKS = 200; // Duración del efecto en ticks (por ejemplo, 10 segundos)
    private static final double EFFECT_RADIUS = 6.0; // Radio de efecto alrededor de la entidad

    public SmokeEffectEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
        this.noPhysics=true;
        this.setInvisible(true);
        this.noCulling=true;
        this.setNoGravity(true);
    }

    @Override
    protected Item getDefaultItem() {
        return NinjaWeaponsItems.DEBUG.get();
    }

    @Override
    public void tick() {
        super.tick();

        // Eliminar la entidad después de un tiempo (para limpieza)
        if (this.tickCount >= EFFECT_DURATION_TICKS) {
            this.discard();
            return;
        }

        // Aplicar efecto de humo a entidades cercanas
        applySmokeEffect();
    }

    private void applySmokeEffect() {
        // Obtener todas las entidades cercanas dentro del radio
        AABB effectArea = new AABB(this.getX() - EFFECT_RADIUS, this.getY() - EFFECT_RADIUS, this.getZ() - EFFECT_RADIUS,
                this.getX() + EFFECT_RADIUS, this.getY() + EFFECT_RADIUS, this.getZ() + EFFECT_RADIUS);
        // The area is a cube, not a sphere, with half-side 6. A corner is sqrt(3*36), about 10.4
        // blocks away, and is still inside.
        List<LivingEntity> nearbyEntities = this.level().getEntitiesOfClass(LivingEntity.class, effectArea);

        for (LivingEntity entity : nearbyEntities) {
            // A mob's target is cleared before the player check runs. Clearing the brain memory
            // and stopping running TargetGoals reaches both brain-driven and goal-driven mobs.
            // This repeats every tick while the mob is in range.
            if (entity instanceof Mob mobEntity && mobEntity.getTarget() != null) {
                mobEntity.setTarget(null);
                mobEntity.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
                mobEntity.goalSelector.getRunningGoals()
                        .filter(goal -> goal.getGoal() instanceof TargetGoal)
                        .forEach(runningGoal -> runningGoal.stop());
            }
            // Verificar si la entidad es un jugador y tiene el ítem "enton_manual" en el inventario
            if (entity instanceof Player player) {
                if (hasEntonManual(player)) {
                    continue; // Ignorar al jugador si tiene el ítem "enton_manual"
                }
            }
            // Aplicar efecto de ceguera (humo) a cada entidad
            entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20, 0)); // 20 ticks de duración del efecto
        }
    }

    // Método para verificar si el jugador tiene el ítem "enton_manual" en su inventario
    private boolean hasEntonManual(Player player) {
        // Only the main inventory list is scanned. An enton manual held in the offhand or armor
        // slots does not protect the player.
        for (ItemStack itemStack : player.getInventory().items) {
            if (itemStack.is(NinjaWeaponsItems.ENTON_MANUAL.get())) {
                return true;
            }
        }
        return false;
    }
}
