/*
 * Wraps an existing FinishedRecipe and forwards every other member to it unchanged, but adds the
 * given CompoundTag as an "nbt" string inside the wrapped recipe's JSON "result" object.
 */
package net.mivitec.ninjaweapons.datagen.server;

import com.google.gson.JsonObject;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class CustomResultRecipeBuilder  implements FinishedRecipe {

    private final FinishedRecipe baseRecipe;
    private final CompoundTag resultNBT;


    public CustomResultRecipeBuilder(FinishedRecipe baseRecipe, CompoundTag resultNBT){
        this.baseRecipe = baseRecipe;
        this.resultNBT = resultNBT;
    }

    @Override
    public void m_7917_(JsonObject json) {
        baseRecipe.m_7917_(json);
        // This relies on the base recipe having already written a "result" object; if there is
        // none, result is null and the next line fails.
        JsonObject result = json.getAsJsonObject("result");
        // The tag is stored as its toString text in a plain string property, not as a nested JSON
        // object.
        result.addProperty("nbt", resultNBT.toString());

    }

    @Override
    public ResourceLocation m_6445_() {
        return baseRecipe.m_6445_();
    }

    @Override
    public RecipeSerializer<?> m_6637_() {
        return baseRecipe.m_6637_();
    }

    @Override
    public JsonObject m_5860_() {
        return baseRecipe.m_5860_();
    }

    @Override
    public ResourceLocation m_6448_() {
        return baseRecipe.m_6448_();
    }
}
