// Stands in for the Minecraft class net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

/** A goal in a selector, with whether it is running. */
public class WrappedGoal {
    private final Goal goal;
    private boolean running;

    public WrappedGoal(Goal goal) {
        this.goal = goal;
    }

    public Goal m_26015_() {
        return getGoal();
    }

    public Goal getGoal() {
        return goal;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        goal.start();
    }

    public void m_8041_() {
        stop();
    }

    public void stop() {
        running = false;
        goal.stop();
    }
}
