// Stands in for the Minecraft class net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

/** A living entity with a target, a brain and goals. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;
    public final GoalSelector goalSelector;
    private final Brain<?> brain = new Brain<>();
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = this.goalSelector = new GoalSelector();
    }

    @Nullable
    public LivingEntity m_5448_() {
        return getTarget();
    }

    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        setTarget(target);
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public Brain<?> m_6274_() {
        return getBrain();
    }

    public Brain<?> getBrain() {
        return brain;
    }

    @Override
    public void tick() {
        super.tick();
        // Goals tick here on every tick and on either side; the real Mob runs them from its
        // server-side AI step.
        goalSelector.tick();
    }
}
