// Stands in for the Minecraft class net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** The advancement trigger fired when a player's inventory changes. */
public class InventoryChangeTrigger {

    /** Stand-in id of this trigger, chosen after the class name. */
    public static final String ID = "minecraft:inventory_change";

    /** A criterion met when the inventory holds each of the items. */
    public static class TriggerInstance {

        private final ItemLike[] items;

        private TriggerInstance(ItemLike[] items) {
            this.items = items;
        }

        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(items);
        }

        /** {"trigger": ID, "conditions": {"items": [ids]}} */
        public JsonObject serializeToJson() {
            JsonArray ids = new JsonArray();
            for (ItemLike item : items) {
                ids.add(ForgeRegistries.ITEMS.getKey(item.asItem()).toString());
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", ids);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", ID);
            json.add("conditions", conditions);
            return json;
        }
    }
}
