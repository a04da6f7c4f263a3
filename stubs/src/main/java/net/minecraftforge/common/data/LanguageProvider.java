// Stands in for the Forge class net.minecraftforge.common.data.LanguageProvider.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/lang/<locale>.json from the translations addTranslations adds. */
public abstract class LanguageProvider implements DataProvider {

    private final PackOutput output;
    private final String modid;
    private final String locale;
    /**
     * Insertion order here; Forge sorts keys in a TreeMap.
     */
    private final Map<String, String> data = new LinkedHashMap<>();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() throws IOException {
        // Unlike Forge, this clears old entries and writes the file even with no translations.
        data.clear();
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        DataProvider.save(json, output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    /** Names an item under item.<ns>.<path> of its registry id. */
    public void addItem(Supplier<? extends Item> key, String name) {
        // Built from the registry id; Forge uses getDescriptionId, whose overrides this ignores.
        add(descriptionKey("item", ForgeRegistries.ITEMS.getKey(key.get())), name);
    }

    /** Names an entity type under entity.<ns>.<path> of its registry id. */
    public void addEntityType(Supplier<? extends EntityType<?>> key, String name) {
        add(descriptionKey("entity", ForgeRegistries.ENTITY_TYPES.getKey(key.get())), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }

    private static String descriptionKey(String kind, ResourceLocation id) {
        return kind + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
