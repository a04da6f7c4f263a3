// Stands in for the Forge interface net.minecraftforge.common.crafting.conditions.IConditionBuilder.
package net.minecraftforge.common.crafting.conditions;

/** Helpers for recipe conditions; the mod's recipe provider implements it but calls none. */
public interface IConditionBuilder {
}
