// Stands in for the Minecraft class net.minecraft.world.level.storage.loot.LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

/** What a loot roll knows: the id of the table being rolled and the random it rolls with. */
public class LootContext {

    private final ResourceLocation queriedLootTableId;
    private final Random random;

    public LootContext(ResourceLocation queriedLootTableId, Random random) {
        this.queriedLootTableId = queriedLootTableId;
        this.random = random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public Random getRandom() {
        return random;
    }
}
