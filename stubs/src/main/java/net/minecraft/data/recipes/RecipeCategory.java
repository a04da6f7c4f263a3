// Stands in for the Minecraft enum net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

/** The recipe book category a recipe is filed under; only the ones the mod uses. */
public enum RecipeCategory {
    COMBAT,
    FOOD,
    MISC,
    TOOLS;

    /** The name written into recipe JSON ("combat", ...). */
    public String getFolderName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
