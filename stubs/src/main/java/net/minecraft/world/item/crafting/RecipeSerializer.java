// Stands in for the Minecraft interface net.minecraft.world.item.crafting.RecipeSerializer.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** A recipe type's serializer; its id is written as a recipe's "type". */
public interface RecipeSerializer<T> {

    // Stand-in ids, each named after its field.
    RecipeSerializer<?> SHAPED_RECIPE = named("shaped_recipe");
    RecipeSerializer<AbstractCookingRecipe> f_44091_ = named("f_44091_");
    RecipeSerializer<AbstractCookingRecipe> f_44092_ = named("f_44092_");

    ResourceLocation getId();

    private static <T> RecipeSerializer<T> named(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        return () -> id;
    }
}
