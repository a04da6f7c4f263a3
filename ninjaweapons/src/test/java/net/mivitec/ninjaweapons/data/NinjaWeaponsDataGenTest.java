/*
 * Runs data generation into a temporary folder, reading the main resources, then checks what it
 * wrote: language files, item models, recipes and loot modifiers. json parses one written file
 * with Gson, and count gives the number of entries directly inside a folder. The language check
 * ties the English keys to the tooltips of every registered item. An item whose tooltip yields a
 * string the English file lacks fails the run, and each missing string is reported.
 */
package net.mivitec.ninjaweapons.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NinjaWeaponsDataGenTest {
    private static final Path RESOURCES = Path.of("src/main/resources");

    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Files.list is not recursive and keeps the directory open, so the stream is closed by
     * try-with-resources.
     */
    private static long count(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.count();
        }
    }

    @Test
    void generationWritesLanguagesModelsRecipesAndLootModifiers(@TempDir Path out) throws IOException {
        DatagenModLoader.runData(out, RESOURCES);

        JsonObject en = json(out.resolve("assets/ninjaweapons/lang/en_us.json"));
        JsonObject ja = json(out.resolve("assets/ninjaweapons/lang/ja_jp.json"));
        // Both language files must carry exactly the same keys, so a key added to only one of them
        // fails here.
        assertEquals(en.keySet(), ja.keySet());
        List<String> missing = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            List<Component> tooltip = new ArrayList<>();
            // Every registered item, not only this mod's, is asked for its tooltip with a null
            // level. Each line's string is looked up as a key in the English file, and every miss
            // is collected.
            item.m_7373_(new ItemStack(item), null, tooltip, TooltipFlag.NORMAL);
            tooltip.stream().map(Component::getString).filter(key -> !en.has(key)).forEach(missing::add);
        }
        // Comparing against an empty list reports all missing keys together when it fails.
        assertEquals(List.of(), missing);

        // 37 item models, the same number as the loot modifier files and global list entries
        // checked below.
        assertEquals(37, count(out.resolve("assets/ninjaweapons/models/item")));
        JsonObject model = json(out.resolve("assets/ninjaweapons/models/item/shuriken.json"));
        assertEquals("ninjaweapons:item/shuriken", model.getAsJsonObject("textures").get("layer0").getAsString());

        // 26 builder chains end in m_176498_; the cooking helpers are never called.
        Path recipes = out.resolve("data/ninjaweapons/recipes");
        assertEquals(26, count(recipes));
        // The toribihou recipe's result carries the NBT string {Damage:1}, and the shuriken
        // recipe's result has a count of 4.
        assertEquals("{Damage:1}", json(recipes.resolve("toribihou.json")).getAsJsonObject("result").get("nbt").getAsString());
        assertEquals(4, json(recipes.resolve("shuriken.json")).getAsJsonObject("result").get("count").getAsInt());

        Path modifiers = out.resolve("data/ninjaweapons/loot_modifiers");
        assertEquals(37, count(modifiers));
        JsonObject sword = json(modifiers.resolve("ninja_sword_from_jungle_temple.json"));
        assertEquals("ninjaweapons:add_item", sword.get("type").getAsString());
        assertEquals("ninjaweapons:ninja_sword", sword.get("item").getAsString());
        // The first condition limits the modifier to the jungle temple table, and the second gives
        // it a 0.2 chance, the 20% that the chest loot test measures.
        assertEquals("minecraft:chests/jungle_temple", sword.getAsJsonArray("conditions").get(0).getAsJsonObject().get("loot_table_id").getAsString());
        assertEquals(0.2, sword.getAsJsonArray("conditions").get(1).getAsJsonObject().get("chance").getAsDouble(), 1e-6);
        // The global list sits under the forge namespace and must name every modifier, so its 37
        // entries match the 37 files.
        JsonObject list = json(out.resolve("data/forge/loot_modifiers/global_loot_modifiers.json"));
        assertEquals(37, list.getAsJsonArray("entries").size());
        assertTrue(list.getAsJsonArray("entries").toString().contains("ninjaweapons:ninja_sword_from_jungle_temple"));
    }
}
