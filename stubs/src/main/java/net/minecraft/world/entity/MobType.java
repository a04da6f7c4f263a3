// Stands in for the Minecraft class net.minecraft.world.entity.MobType.
package net.minecraft.world.entity;

/** A mob's kind, for kind-specific enchantment damage; the stand-in knows one kind. */
public class MobType {
    public static final MobType UNDEFINED = new MobType();
}
