// Stands in for the Minecraft enum net.minecraft.world.item.UseAnim.
package net.minecraft.world.item;

/** How an item is held while used; BLOCK defends. */
public enum UseAnim {
    NONE, EAT, BLOCK, BOW, SPEAR
}
