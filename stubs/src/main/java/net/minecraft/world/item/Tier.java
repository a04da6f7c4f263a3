// Stands in for the Minecraft interface net.minecraft.world.item.Tier.
package net.minecraft.world.item;

/** A tool material: durability, mining speed and attack damage bonus. */
public interface Tier {
    int m_6609_();

    float m_6624_();

    float m_6631_();
}
