// Stands in for the Forge class net.minecraftforge.common.loot.LootModifierManager.
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Host side: the global loot modifiers of a data folder, applied to generated loot as the game
 * does after a table rolls.
 */
public class LootModifierManager {

    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    /**
     * Reads data/forge/loot_modifiers/global_loot_modifiers.json under resourcesRoot and decodes
     * each modifier it lists from data/<ns>/loot_modifiers/<path>.json. A file that does not
     * decode (unknown type, unknown item...) is refused with an IllegalStateException.
     */
    public LootModifierManager(Path resourcesRoot) throws IOException {
        JsonElement list = read(resourcesRoot.resolve("data/forge/loot_modifiers/global_loot_modifiers.json"));
        for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonElement json = read(resourcesRoot.resolve("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
            DataResult<IGlobalLootModifier> modifier = IGlobalLootModifier.DIRECT_CODEC.parse(json);
            modifiers.put(id, modifier.result().orElseThrow(() ->
                    new IllegalStateException("Loot modifier " + id + " refused: " + modifier.error().orElse(""))));
        }
    }

    private static JsonElement read(Path path) throws IOException {
        return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8));
    }

    /** Hands the loot the table generated through every modifier, in the list's order. */
    public ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers.values()) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
