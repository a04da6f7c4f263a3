// Stands in for the Minecraft class net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** A mob's goals: each tick, any goal that can be used and isn't running starts. */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(Goal goal) {
        goals.add(new WrappedGoal(goal));
    }

    public Stream<WrappedGoal> m_25386_() {
        return getRunningGoals();
    }

    public Stream<WrappedGoal> getRunningGoals() {
        return goals.stream().filter(WrappedGoal::isRunning);
    }

    public void tick() {
        for (WrappedGoal goal : goals) {
            if (!goal.isRunning() && goal.getGoal().canUse()) {
                goal.start();
            }
        }
    }
}
