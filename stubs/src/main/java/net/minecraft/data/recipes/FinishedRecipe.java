// Stands in for the Minecraft interface net.minecraft.data.recipes.FinishedRecipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** A recipe ready to be written: its JSON, its id, and the advancement that unlocks it. */
public interface FinishedRecipe {

    /** Writes the recipe's data (everything but its "type") into the object. */
    void m_7917_(JsonObject json);

    /** The recipe's id. */
    ResourceLocation m_6445_();

    /** The recipe's serializer, whose id is written as "type". */
    RecipeSerializer<?> m_6637_();

    /** The JSON of the advancement that unlocks the recipe. */
    JsonObject m_5860_();

    /** The id of that advancement. */
    ResourceLocation m_6448_();

    /** The whole recipe JSON: "type" first, then the data. */
    default JsonObject serializeRecipe() {
        JsonObject json = new JsonObject();
        json.addProperty("type", m_6637_().getId().toString());
        m_7917_(json);
        return json;
    }
}
