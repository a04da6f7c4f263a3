// Stands in for the Minecraft interface net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;

/** A test on a loot roll. */
public interface LootItemCondition extends Predicate<LootContext> {

    /** Its JSON, with its type id under "condition" (read back by LootModifier's codec). */
    JsonObject toJson();

    interface Builder {

        LootItemCondition m_6409_();
    }
}
