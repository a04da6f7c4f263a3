// Stands in for the Minecraft class net.minecraft.data.recipes.RecipeProvider.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes each recipe that m_245200_ hands over to data/<ns>/recipes/<path>.json and its unlocking
 * advancement to data/<ns>/advancements/<advancement path>.json.
 */
public abstract class RecipeProvider implements DataProvider {

    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    /** Builds the recipes, handing each to the writer. */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() throws IOException {
        Path data = output.getOutputFolder().resolve("data");
        Set<ResourceLocation> written = new HashSet<>();
        try {
            m_245200_(recipe -> {
                ResourceLocation id = recipe.m_6445_();
                if (!written.add(id)) {
                    throw new IllegalStateException("Duplicate recipe " + id);
                }
                ResourceLocation advancementId = recipe.m_6448_();
                try {
                    DataProvider.save(recipe.serializeRecipe(), data.resolve(id.m_135827_() + "/recipes/" + id.m_135815_() + ".json"));
                    DataProvider.save(recipe.m_5860_(), data.resolve(advancementId.m_135827_() + "/advancements/" + advancementId.m_135815_() + ".json"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    /** The criterion name for having an item: "has_" + its name. */
    protected static String m_176602_(ItemLike item) {
        return "has_" + m_176632_(item);
    }

    /** The criterion of having the item in the inventory. */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.m_43199_(item);
    }

    /** The item's name: the path of its registry id. */
    protected static String m_176632_(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.asItem()).m_135815_();
    }
}
