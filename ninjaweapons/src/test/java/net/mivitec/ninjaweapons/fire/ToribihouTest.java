package net.mivitec.ninjaweapons.fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/**
 * The toribihou flamethrower. Its firing runs in the START player tick handler: each tick of use
 * fires 3 flames (once use passes 5 ticks) and wears it 1 point.
 */
class ToribihouTest {

    private static List<ToribihouFlameProjectileEntity> flames(Level level) {
        return FireWorld.all(level, ToribihouFlameProjectileEntity.class);
    }

    private static long sounds(Level level, SoundEvent sound) {
        return level.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    private static ItemStack toribihou(int damage) {
        ItemStack stack = new ItemStack(NinjaWeaponsItems.TORIBIHOU.get());
        stack.m_41721_(damage);
        return stack;
    }

    @Test
    void holdingUseFiresFlamesFromTheHandSideAndWearsIt() {
        ServerLevel level = FireWorld.level(31L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        ItemStack gun = toribihou(0);
        assertEquals(300, gun.m_41776_());
        player.m_21008_(InteractionHand.MAIN_HAND, gun);

        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        assertSame(gun, player.m_21211_());

        // Ticks 1 to 6: at the START of each, use has not passed 5 ticks, so no flame yet; wear
        // runs from the start.
        for (int tick = 1; tick <= 6; tick++) {
            level.tick();
        }
        assertTrue(flames(level).isEmpty());
        assertEquals(6, gun.m_41773_());
        level.tick();
        assertEquals(3, flames(level).size());
        level.tick();
        assertEquals(6, flames(level).size());
        assertEquals(8, gun.m_41773_());

        // Fresh flames start beside the player on the main hand's side (yaw 0 faces +z, so the
        // right hand is towards -x), move at 0.9 along the look, and belong to the player.
        for (ToribihouFlameProjectileEntity flame : flames(level)) {
            assertSame(player, flame.m_19749_());
            if (flame.f_19797_ == 0) {
                assertTrue(flame.m_20185_() < player.m_20185_());
                assertTrue(flame.m_20189_() > player.m_20189_());
                assertEquals(0.9, flame.m_20184_().m_82553_(), 1e-6);
                assertTrue(flame.m_20184_().z > 0.85);
            }
        }
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void theOffHandFiresFromTheOtherSide() {
        ServerLevel level = FireWorld.level(32L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.OFF_HAND, toribihou(0));
        player.useItem(InteractionHand.OFF_HAND);
        for (int tick = 1; tick <= 7; tick++) {
            level.tick();
        }
        assertFalse(flames(level).isEmpty());
        for (ToribihouFlameProjectileEntity flame : flames(level)) {
            if (flame.f_19797_ == 0) {
                assertTrue(flame.m_20185_() > player.m_20185_());
            }
        }
    }

    @Test
    void useStopsOnePointFromEmpty() {
        ServerLevel level = FireWorld.level(33L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        ItemStack gun = toribihou(290);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        player.useItem(InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 10; tick++) {
            level.tick();
        }
        assertFalse(player.m_6117_());
        assertEquals(299, gun.m_41773_());
        assertEquals(1, gun.m_41613_());
        assertSame(gun, player.m_21205_());
        assertTrue(player.brokenItems.isEmpty());

        // A use now reloads instead of firing: with nothing to load, only the failure sound plays.
        long fails = sounds(level, SoundEvents.f_11797_);
        player.useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_());
        assertEquals(299, gun.m_41773_());
        assertTrue(sounds(level, SoundEvents.f_11797_) > fails);
    }

    @Test
    void reloadingTakesBlackPowderFirstThenGunpowderInSlotOrder() {
        ServerLevel level = FireWorld.level(34L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        ItemStack gun = toribihou(299);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        List<ItemStack> slots = player.m_150109_().f_35974_;
        ItemStack powderA = new ItemStack(NinjaWeaponsItems.BLACK_GUN_POWDER.get(), 2);
        ItemStack powderB = new ItemStack(NinjaWeaponsItems.BLACK_GUN_POWDER.get(), 4);
        ItemStack gunpowderA = new ItemStack(Items.f_42403_, 5);
        ItemStack gunpowderB = new ItemStack(Items.f_42403_, 20);
        slots.set(3, powderA);
        slots.set(5, gunpowderA);
        slots.set(7, powderB);
        slots.set(9, gunpowderB);

        // Black powder: up to 3 at 100 each, slot 3 before slot 7; the gunpowder is untouched.
        player.useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_());
        assertEquals(0, gun.m_41773_());
        assertEquals(0, powderA.m_41613_());
        assertEquals(3, powderB.m_41613_());
        assertEquals(5, gunpowderA.m_41613_());
        assertEquals(1, sounds(level, SoundEvents.f_11796_));

        // Not empty: a use fires instead of reloading.
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        player.m_5810_();

        // Once more at one from empty with the black powder gone: up to 12 gunpowder at 25 each.
        slots.set(7, ItemStack.f_41583_);
        gun.m_41721_(299);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(0, gun.m_41773_());
        assertEquals(0, gunpowderA.m_41613_());
        assertEquals(13, gunpowderB.m_41613_());

        // Fewer than a full load: 2 gunpowder bring 299 down by 50.
        gunpowderB.m_41764_(2);
        gun.m_41721_(299);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(249, gun.m_41773_());
        assertEquals(0, gunpowderB.m_41613_());
        assertEquals(3, sounds(level, SoundEvents.f_11796_));
    }
}
