// Stands in for the Minecraft class net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;

/** Passes when the roll's next random float in [0, 1) is below the chance. */
public class LootItemRandomChanceCondition implements LootItemCondition {

    /** Stand-in type id, chosen after the class name. */
    public static final String TYPE = "minecraft:random_chance";

    private final float probability;

    private LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    @Override
    public boolean test(LootContext context) {
        return context.getRandom().nextFloat() < probability;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", TYPE);
        json.addProperty("chance", probability);
        return json;
    }

    public static LootItemRandomChanceCondition fromJson(JsonObject json) {
        return new LootItemRandomChanceCondition(json.get("chance").getAsFloat());
    }
}
