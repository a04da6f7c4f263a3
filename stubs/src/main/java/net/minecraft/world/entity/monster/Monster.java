// Stands in for the Minecraft class net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.level.Level;

/** A plain hostile mob: it has one target goal, which runs while it has a target. */
public class Monster extends Mob {
    public static final EntityType<Monster> TYPE = EntityType.Builder.m_20704_(Monster::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.8F).m_20712_("monster");

    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        goalSelector.addGoal(new TargetGoal(this) {
        });
    }
}
