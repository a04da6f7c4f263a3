// Stands in for the Minecraft/Forge class net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Every registry of the game. Their ids are named after the fields holding them.
 */
public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    // Created in the order the loader fires their registration: blocks, items, entity types,
    // particle types, creative tabs, loot modifier serializers, then the others.
    public static final IForgeRegistry<Block> BLOCKS = create("blocks");
    public static final IForgeRegistry<Item> ITEMS = create("items");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_types");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create("particle_types");
    static {
        create(Registries.f_279569_);
        create(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    }
    public static final IForgeRegistry<Attribute> ATTRIBUTES = create("attributes");

    public static final class Keys {
        /**
         * The codecs that read and write the mod's global loot modifiers, by id.
         */
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }

    private static <V> IForgeRegistry<V> create(String path) {
        return create(ResourceKey.createRegistryKey(new ResourceLocation(path)));
    }

    private static <V> IForgeRegistry<V> create(ResourceKey<Registry<V>> key) {
        IForgeRegistry<V> registry = new ForgeRegistry<>(key);
        REGISTRIES.put(key, registry);
        return registry;
    }

    /**
     * Host side: the registry under the key, also those without a field here (creative tabs,
     * loot modifier serializers).
     */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        IForgeRegistry<V> registry = (IForgeRegistry<V>) REGISTRIES.get(key);
        if (registry == null) {
            throw new IllegalArgumentException("No registry " + key.location());
        }
        return registry;
    }

    /**
     * Host side: every registry, in the order above.
     */
    public static Collection<IForgeRegistry<?>> getRegistries() {
        return Collections.unmodifiableCollection(REGISTRIES.values());
    }
}
