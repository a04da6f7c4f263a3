// Stands in for the Minecraft class net.minecraft.world.item.crafting.AbstractCookingRecipe.
package net.minecraft.world.item.crafting;

/** A cooking recipe; the mod only names this type as the bound of a cooking serializer. */
public abstract class AbstractCookingRecipe {
}
