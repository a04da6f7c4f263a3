// Stands in for the Forge interface net.minecraftforge.common.loot.IGlobalLootModifier.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Changes the loot a table generates, after the table has rolled. */
public interface IGlobalLootModifier {

    /**
     * Any modifier: its "type" is the id its codec has in GLOBAL_LOOT_MODIFIER_SERIALIZERS, the
     * rest is what that codec writes. Decoding an unknown type fails.
     */
    Codec<IGlobalLootModifier> DIRECT_CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public DataResult<JsonElement> encodeStart(IGlobalLootModifier input) {
            ResourceLocation type = serializers().getKey(input.codec());
            if (type == null) {
                return DataResult.error("Unregistered loot modifier codec of " + input.getClass().getName());
            }
            return ((Codec<IGlobalLootModifier>) input.codec()).encodeStart(input).flatMap(fields -> {
                if (!fields.isJsonObject()) {
                    return DataResult.error("Loot modifier is not a JSON object: " + fields);
                }
                JsonObject json = new JsonObject();
                json.addProperty("type", type.toString());
                fields.getAsJsonObject().entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
                return DataResult.success(json);
            });
        }

        @Override
        public DataResult<IGlobalLootModifier> parse(JsonElement input) {
            if (!input.isJsonObject() || !input.getAsJsonObject().has("type")) {
                return DataResult.error("Loot modifier without a type: " + input);
            }
            String type = input.getAsJsonObject().get("type").getAsString();
            Codec<? extends IGlobalLootModifier> codec = serializers().getValue(new ResourceLocation(type));
            if (codec == null) {
                return DataResult.error("Unknown loot modifier type " + type);
            }
            return codec.parse(input).map(modifier -> (IGlobalLootModifier) modifier);
        }

        private IForgeRegistry<Codec<? extends IGlobalLootModifier>> serializers() {
            return ForgeRegistries.getRegistry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        }
    };

    /** Returns the loot with this modifier's change made. */
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    /** The codec this modifier is written and read with, as registered. */
    Codec<? extends IGlobalLootModifier> codec();
}
