// Stands in for the Forge class net.minecraftforge.client.model.generators.ItemModelProvider.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/models/item/<name>.json for the models registerModels makes. */
public abstract class ItemModelProvider implements DataProvider {

    private final PackOutput output;
    private final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    @Override
    public void run() throws IOException {
        models.clear();
        registerModels();
        for (Map.Entry<String, JsonObject> model : models.entrySet()) {
            DataProvider.save(model.getValue(), output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json"));
        }
    }

    /**
     * A flat model: parent item/generated, layer0 <ns>:item/<path> of the item's registry id. The
     * texture must exist in the mod's resources, else generation stops here.
     */
    public void basicItem(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        ResourceLocation texture = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        if (!existingFileHelper.exists(texture, ".png", "textures")) {
            // Forge's model builder throws IllegalArgumentException for a missing texture, unlike
            // this IllegalStateException.
            throw new IllegalStateException("Texture " + texture + " does not exist in the mod's resources");
        }
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", texture.toString());
        JsonObject json = new JsonObject();
        // Kept as given; Forge writes the parent as the full id minecraft:item/generated.
        json.addProperty("parent", "item/generated");
        json.add("textures", textures);
        models.put(id.m_135815_(), json);
    }
}
