// Stands in for the Minecraft interface net.minecraft.world.entity.projectile.ItemSupplier.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** An entity that shows an item, such as a thrown item. */
public interface ItemSupplier {
    ItemStack m_7846_();
}
