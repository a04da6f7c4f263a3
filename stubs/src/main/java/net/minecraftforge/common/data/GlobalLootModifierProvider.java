// Stands in for the Forge class net.minecraftforge.common.data.GlobalLootModifierProvider.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Writes each modifier that start adds to data/<modid>/loot_modifiers/<name>.json through its
 * codec, and data/forge/loot_modifiers/global_loot_modifiers.json listing them.
 */
public abstract class GlobalLootModifierProvider implements DataProvider {

    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    /** Adds a modifier under the name; a later add under the same name replaces it. */
    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }

    /**
     * Unlike Forge, whose run takes a CachedOutput and returns a CompletableFuture, this stub's
     * run takes no argument, returns nothing and throws IOException.
     */
    @Override
    public void run() throws IOException {
        toSerialize.clear();
        start();
        Path data = output.getOutputFolder().resolve("data");
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> modifier : toSerialize.entrySet()) {
            DataProvider.save(IGlobalLootModifier.DIRECT_CODEC.encodeStart(modifier.getValue()).getOrThrow(),
                    data.resolve(modid + "/loot_modifiers/" + modifier.getKey() + ".json"));
            entries.add(modid + ":" + modifier.getKey());
        }
        JsonObject list = new JsonObject();
        list.addProperty("replace", false);
        list.add("entries", entries);
        DataProvider.save(list, data.resolve("forge/loot_modifiers/global_loot_modifiers.json"));
    }
}
