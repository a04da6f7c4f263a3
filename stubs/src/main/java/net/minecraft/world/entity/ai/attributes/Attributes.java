// Stands in for the Minecraft class net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * The vanilla attributes the mod reads, named after its fields: movement speed, attack damage and
 * attack speed, as the mod's comments and modifier names say. The base values are chosen for the
 * stand-in: a bare hand deals 1 and swings at 4 a second, a walker moves 0.1 a tick.
 */
public class Attributes {
    public static final Attribute f_22279_ = new Attribute("f_22279_", 0.1);
    public static final Attribute f_22281_ = new Attribute("f_22281_", 1.0);
    public static final Attribute f_22283_ = new Attribute("f_22283_", 4.0);
}
