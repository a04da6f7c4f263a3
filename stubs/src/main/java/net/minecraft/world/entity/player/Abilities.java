// Stands in for the Minecraft class net.minecraft.world.entity.player.Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Instant building: used items are not used up. */
    public boolean f_35937_;
}
