// Stands in for the Forge class net.minecraftforge.common.loot.LootTableIdCondition.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Passes when the table being rolled has exactly this id. */
public class LootTableIdCondition implements LootItemCondition {

    /** Stand-in type id, chosen after the class name. */
    public static final String TYPE = "forge:loot_table_id";

    private final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }

    /**
     * Forge writes and reads this condition through a registered serializer or codec, not through
     * toJson and fromJson; this stub keeps the id under loot_table_id itself.
     */
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", TYPE);
        json.addProperty("loot_table_id", targetLootTableId.toString());
        return json;
    }

    public static LootTableIdCondition fromJson(JsonObject json) {
        return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
    }

    public static class Builder implements LootItemCondition.Builder {

        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) {
            this.targetLootTableId = targetLootTableId;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootTableIdCondition(targetLootTableId);
        }
    }
}
