// Stands in for the Minecraft class net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Builds a cooking recipe (one ingredient, one result, experience and cooking time). */
public class SimpleCookingRecipeBuilder implements RecipeBuilder {

    private final Ingredient ingredient;
    private final RecipeCategory category;
    private final Item result;
    private final float experience;
    private final int cookingTime;
    private final RecipeSerializer<? extends AbstractCookingRecipe> serializer;
    private final Map<String, InventoryChangeTrigger.TriggerInstance> criteria = new LinkedHashMap<>();
    private String group;

    private SimpleCookingRecipeBuilder(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<? extends AbstractCookingRecipe> serializer) {
        this.ingredient = ingredient;
        this.category = category;
        this.result = result.asItem();
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.serializer = serializer;
    }

    public static SimpleCookingRecipeBuilder m_247607_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<? extends AbstractCookingRecipe> serializer) {
        return new SimpleCookingRecipeBuilder(ingredient, category, result, experience, cookingTime, serializer);
    }

    /** Sets the recipe book group. */
    public SimpleCookingRecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    /** Adds a criterion of the advancement that unlocks the recipe. */
    public SimpleCookingRecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    /** Hands the finished recipe, under the given "ns:path" id, to the writer. */
    public void m_176500_(Consumer<FinishedRecipe> writer, String recipeId) {
        // This skips the game's check: its builder throws IllegalStateException when no criterion
        // was added, since the recipe would have no unlocking advancement. Here a recipe with no
        // criteria is still handed to the writer.
        ResourceLocation id = new ResourceLocation(recipeId);
        writer.accept(new RecipeBuilder.Result(id, serializer, category, criteria) {
            @Override
            public void m_7917_(JsonObject json) {
                json.addProperty("category", category.getFolderName());
                if (group != null) {
                    json.addProperty("group", group);
                }
                json.add("ingredient", ingredient.toJson());
                JsonObject resultJson = new JsonObject();
                resultJson.addProperty("item", ForgeRegistries.ITEMS.getKey(result).toString());
                json.add("result", resultJson);
                json.addProperty("experience", experience);
                json.addProperty("cookingtime", cookingTime);
            }
        });
    }
}
