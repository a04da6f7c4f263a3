// Stands in for the Forge class net.minecraftforge.common.loot.LootModifier.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/** A modifier that makes its change only when all its conditions pass. */
public abstract class LootModifier implements IGlobalLootModifier {

    /** The conditions as a JSON array; each is read back by its "condition" type. */
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public DataResult<JsonElement> encodeStart(LootItemCondition[] input) {
            JsonArray array = new JsonArray();
            for (LootItemCondition condition : input) {
                array.add(condition.toJson());
            }
            return DataResult.success(array);
        }

        @Override
        public DataResult<LootItemCondition[]> parse(JsonElement input) {
            if (!input.isJsonArray()) {
                return DataResult.error("Loot conditions are not a JSON array: " + input);
            }
            JsonArray array = input.getAsJsonArray();
            LootItemCondition[] conditions = new LootItemCondition[array.size()];
            for (int i = 0; i < conditions.length; i++) {
                JsonObject json = array.get(i).getAsJsonObject();
                String type = json.get("condition").getAsString();
                // Only loot-table-id and random-chance conditions are read here; any other type is
                // refused, whereas Forge reads every registered condition type.
                if (type.equals(LootTableIdCondition.TYPE)) {
                    conditions[i] = LootTableIdCondition.fromJson(json);
                } else if (type.equals(LootItemRandomChanceCondition.TYPE)) {
                    conditions[i] = LootItemRandomChanceCondition.fromJson(json);
                } else {
                    return DataResult.error("Unknown loot condition type " + type);
                }
            }
            return DataResult.success(conditions);
        }
    };

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
    }

    /** The first field of a modifier's codec: its conditions, under "conditions". */
    protected static <T extends LootModifier> RecordCodecBuilder.P1<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    /** Tests the conditions in order; doApply runs only if every one passes. */
    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
