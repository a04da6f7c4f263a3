// Stands in for the Minecraft class net.minecraft.data.recipes.ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Builds a shaped crafting recipe: pattern rows, what each symbol stands for, the result. */
public class ShapedRecipeBuilder implements RecipeBuilder {

    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, InventoryChangeTrigger.TriggerInstance> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    /** A recipe giving one of the result. */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return m_246608_(category, result, 1);
    }

    /** A recipe giving count of the result. */
    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    /** Adds a pattern row; a space is an empty cell. */
    public ShapedRecipeBuilder m_126130_(String row) {
        rows.add(row);
        return this;
    }

    /** The symbol stands for this item. */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        return m_126124_(symbol, Ingredient.m_43929_(item));
    }

    /** The symbol stands for any item of the ingredient. */
    public ShapedRecipeBuilder m_126124_(Character symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    /** Adds a criterion of the advancement that unlocks the recipe. */
    public ShapedRecipeBuilder m_126132_(String name, InventoryChangeTrigger.TriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    /** Hands the finished recipe, id'd after its result item, to the writer. */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
        writer.accept(new RecipeBuilder.Result(id, RecipeSerializer.SHAPED_RECIPE, category, criteria) {
            @Override
            public void m_7917_(JsonObject json) {
                json.addProperty("category", category.getFolderName());
                JsonArray pattern = new JsonArray();
                rows.forEach(pattern::add);
                json.add("pattern", pattern);
                JsonObject keyJson = new JsonObject();
                key.forEach((symbol, ingredient) -> keyJson.add(String.valueOf(symbol), ingredient.toJson()));
                json.add("key", keyJson);
                JsonObject resultJson = new JsonObject();
                resultJson.addProperty("item", id.toString());
                resultJson.addProperty("count", count);
                json.add("result", resultJson);
            }
        });
    }
}
