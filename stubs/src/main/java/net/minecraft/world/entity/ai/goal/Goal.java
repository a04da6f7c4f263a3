// Stands in for the Minecraft class net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

/** Something a mob may do; it starts when it can and runs until stopped. */
public abstract class Goal {
    public abstract boolean canUse();

    public void start() {
    }

    public void stop() {
    }
}
