/*
 * Loads the mod as a dedicated server and checks what it registers by counting ids in the
 * "ninjaweapons" namespace: items, entity types, particle types and one further registry, plus the
 * add_item loot codec and how many of the mod's items have a dispenser entry. It then ticks a
 * server level with a player to check that a tick handler applies the sword's off-hand bonus.
 */
package net.mivitec.ninjaweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class NinjaWeaponsLoadTest {

    /**
     * Only keys whose namespace is "ninjaweapons" are counted, so vanilla and other entries never
     * change the expected totals.
     */
    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("ninjaweapons")).count();
    }

    @Test
    void loadingRegistersEverythingAndSubscribesHandlers() {
        // Must run before any registry is read; every count below depends on the load having
        // registered the mod's entries.
        ModLoader.load(Dist.DEDICATED_SERVER);

        assertEquals(37, count(ForgeRegistries.ITEMS));
        assertEquals(16, count(ForgeRegistries.ENTITY_TYPES));
        assertEquals(2, count(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(1, count(ForgeRegistries.getRegistry(Registries.f_279569_)));
        assertTrue(ForgeRegistries.getRegistry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                .containsKey(new ResourceLocation("ninjaweapons", "add_item")));
        // Dispenser entries are filtered by the namespace of their item's key, so 8 counts only
        // this mod's items.
        assertEquals(8, DispenserBlock.DISPENSER_REGISTRY.keySet().stream()
                .filter(item -> ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("ninjaweapons")).count());

        // NinjaSwordItem's FORGE-bus handler hears the player tick: the off-hand bonus of +3 lands
        // on top of the held sword's own damage.
        ServerLevel level = new ServerLevel(1L);
        // The player is added to the level before the hands are filled, so the tick handler sees
        // it from the first tick.
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.NINJA_SWORD.get()));
        level.tick();
        // Read with the off hand still empty, after one tick; equipping the sai and ticking again
        // must lower the value by exactly 3, so the bonus follows what the off hand holds at each
        // tick.
        double withBonus = player.m_21051_(Attributes.f_22281_).m_22135_();
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(NinjaWeaponsItems.SAI.get()));
        level.tick();
        assertEquals(3.0, withBonus - player.m_21051_(Attributes.f_22281_).m_22135_(), 1e-9);
    }
}
