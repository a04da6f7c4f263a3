// Stands in for the Minecraft interface net.minecraft.data.recipes.RecipeBuilder.
package net.minecraft.data.recipes;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** What the recipe builders share: the advancement that unlocks a recipe. */
public interface RecipeBuilder {

    /** A built recipe: its id, serializer and unlocking advancement; subclasses write its data. */
    abstract class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final RecipeSerializer<?> serializer;
        private final JsonObject advancement;
        private final ResourceLocation advancementId;

        protected Result(ResourceLocation id, RecipeSerializer<?> serializer, RecipeCategory category,
                Map<String, InventoryChangeTrigger.TriggerInstance> criteria) {
            this.id = id;
            this.serializer = serializer;
            this.advancement = unlockAdvancement(id, criteria);
            this.advancementId = advancementId(id, category);
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return serializer;
        }

        @Override
        public JsonObject m_5860_() {
            return advancement;
        }

        @Override
        public ResourceLocation m_6448_() {
            return advancementId;
        }
    }

    /** Advancement JSON: the criteria given by m_126132_, rewarding the recipe. */
    static JsonObject unlockAdvancement(ResourceLocation recipeId, Map<String, InventoryChangeTrigger.TriggerInstance> criteria) {
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, trigger) -> criteriaJson.add(name, trigger.serializeToJson()));
        JsonArray recipes = new JsonArray();
        recipes.add(recipeId.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject json = new JsonObject();
        json.add("criteria", criteriaJson);
        json.add("rewards", rewards);
        return json;
    }

    /** The advancement id of a recipe in a category: <ns>:recipes/<category>/<path>. */
    static ResourceLocation advancementId(ResourceLocation recipeId, RecipeCategory category) {
        return new ResourceLocation(recipeId.m_135827_(), "recipes/" + category.getFolderName() + "/" + recipeId.m_135815_());
    }
}
