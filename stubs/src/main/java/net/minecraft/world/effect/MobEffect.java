// Stands in for the Minecraft class net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

/** A kind of status effect. Only its presence and duration are modelled. */
public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
