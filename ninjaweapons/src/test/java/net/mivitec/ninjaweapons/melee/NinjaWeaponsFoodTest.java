/*
 * Tests the two foods by eating one of a stack of two. eat() builds a new level and player, sets
 * the food level, starts use and runs 15 ticks, checking that the player is still using and not
 * yet fed. Each test then runs the 16th tick and checks that use has ended, how much food was
 * gained and that one item is left.
 */
package net.mivitec.ninjaweapons.melee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Hyourougan and kikatsugan are eaten over 16 ticks and feed the player. */
class NinjaWeaponsFoodTest {
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() {
        // The mod is loaded once for the whole class, because each eat() call builds its own level
        // and player.
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /** Starts eating one of two held at the food level, and runs 15 of the 16 ticks. */
    private ItemStack eat(Item item, int food) {
        level = new ServerLevel(1L);
        player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_36324_().m_38705_(food);
        ItemStack stack = new ItemStack(item, 2);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.useItem(InteractionHand.MAIN_HAND);
        // After 15 of the 16 ticks eating is still under way and the food level has not changed.
        for (int i = 0; i < 15; i++) {
            level.tick();
        }
        assertTrue(player.m_6117_());
        assertEquals(food, player.m_36324_().m_38702_());
        return stack;
    }

    @Test
    void hyourouganGivesFiveFood() {
        ItemStack stack = eat(NinjaWeaponsItems.HYOUROUGAN.get(), 10);
        level.tick();
        assertFalse(player.m_6117_());
        // 10 + 5 = 15.
        assertEquals(15, player.m_36324_().m_38702_());
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void kikatsuganGivesEightFoodAndClearsItsFourEffects() {
        // The effects are added after eat() and before the last tick, so they are active when
        // eating finishes. f_19610_ is added too and must survive.
        MobEffect[] cleared = {MobEffects.f_19604_, MobEffects.f_19612_, MobEffects.f_19614_, MobEffects.f_19615_};
        ItemStack stack = eat(NinjaWeaponsItems.KIKATSUGAN.get(), 5);
        for (MobEffect effect : cleared) {
            player.m_7292_(new MobEffectInstance(effect, 600, 0));
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 0));
        level.tick();
        assertFalse(player.m_6117_());
        // 5 + 8 = 13.
        assertEquals(13, player.m_36324_().m_38702_());
        assertEquals(1, stack.m_41613_());
        for (MobEffect effect : cleared) {
            assertFalse(player.m_21023_(effect));
        }
        assertTrue(player.m_21023_(MobEffects.f_19610_));
    }
}
