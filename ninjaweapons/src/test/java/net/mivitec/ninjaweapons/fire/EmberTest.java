/*
 * Tests the uchitake and ember items in FireWorld's seeded levels, where the player stands at
 * (0.5, 1, 0.5) facing +z. Each test puts a stack in the main hand and calls useItem. It then
 * takes the newest EmberProjectileEntity with latest. Where landing matters, fly ticks that ember
 * away before the test checks blocks, mob state or entity events. The landing tests place walls,
 * blocks or water on the z axis ahead of the player, so the ember's straight path meets them.
 */
package net.mivitec.ninjaweapons.fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mivitec.ninjaweapons.entity.custom.EmberProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/**
 * The uchitake and the ember: the uchitake throws embers at 0.8 for a point of durability each, the
 * ember item throws one at 0.5, and an ember sets fire where it lands.
 */
class EmberTest {

    /**
     * Takes the last element of FireWorld.all, which keeps the level's entity order, as the most
     * recent ember. It throws if no ember exists.
     */
    private static EmberProjectileEntity latest(Level level) {
        List<EmberProjectileEntity> embers = FireWorld.all(level, EmberProjectileEntity.class);
        return embers.get(embers.size() - 1);
    }

    /** Ticks until the ember is gone. */
    private static void fly(ServerLevel level, EmberProjectileEntity ember) {
        // Stops as soon as m_213877_ turns true, capped at 40 ticks, so an ember that never leaves
        // fails the asserts below.
        for (int i = 0; i < 40 && !ember.m_213877_(); i++) {
            level.tick();
        }
        assertTrue(ember.m_213877_());
        assertFalse(level.getEntities().contains(ember));
    }

    @Test
    void theUchitakeThrowsEmbersForOnePointEachWithoutCooldown() {
        ServerLevel level = FireWorld.level(51L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        Item uchitake = NinjaWeaponsItems.UCHITAKE.get();
        ItemStack stack = new ItemStack(uchitake);
        // A fresh stack reads 64 from m_41776_, which sets the number of uses counted below: 64 in
        // all, the last one breaking the stack.
        assertEquals(64, stack.m_41776_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);

        player.useItem(InteractionHand.MAIN_HAND);
        EmberProjectileEntity ember = latest(level);
        assertSame(player, ember.m_19749_());
        // A speed of 0.8 that lies entirely on z means the throw follows the player's +z facing.
        assertEquals(0.8, ember.m_20184_().m_82553_(), 1e-6);
        assertEquals(0.8, ember.m_20184_().z, 1e-6);
        assertEquals(1, stack.m_41773_());
        // No cooldown follows a use, which is what lets the loop below throw again within the same
        // tick.
        assertFalse(player.m_36335_().m_41519_(uchitake));

        // Every use throws at once: 63 more uses in the same tick wear it out and it breaks.
        for (int use = 2; use <= 63; use++) {
            player.useItem(InteractionHand.MAIN_HAND);
        }
        assertEquals(63, stack.m_41773_());
        assertEquals(63, FireWorld.all(level, EmberProjectileEntity.class).size());
        // After 63 uses, m_41773_ reads 63 and the hand still holds the same stack object, one
        // short of 64.
        assertSame(stack, player.m_21205_());
        // The 64th use still throws an ember. Afterwards the hand stack reads m_41619_ true, and
        // brokenItems records the main hand exactly once.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(64, FireWorld.all(level, EmberProjectileEntity.class).size());
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(List.of(InteractionHand.MAIN_HAND), player.brokenItems);
    }

    @Test
    void theEmberItemThrowsOneAtHalfSpeed() {
        ServerLevel level = FireWorld.level(52L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.EMBER.get(), 3));
        player.useItem(InteractionHand.MAIN_HAND);
        // The ember item is used up by count instead: 3 becomes 2.
        assertEquals(2, player.m_21205_().m_41613_());
        EmberProjectileEntity ember = latest(level);
        assertSame(player, ember.m_19749_());
        assertEquals(0.5, ember.m_20184_().m_82553_(), 1e-6);
        assertEquals(0.5, ember.m_20184_().z, 1e-6);
    }

    @Test
    void anEmberSetsFireOnTheFaceOfTheWallItHits() {
        ServerLevel level = FireWorld.level(53L, 8);
        // Builds a stone wall at z = 4, spanning x -3..3 and y 0..5, directly ahead of the player.
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 5; y++) {
                level.m_7731_(new BlockPos(x, y, 4), Blocks.STONE.m_49966_(), 3);
            }
        }
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.UCHITAKE.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        fly(level, latest(level));

        List<BlockPos> fires = FireWorld.find(level, Blocks.f_50083_, new BlockPos(-8, -1, -8), new BlockPos(8, 8, 8));
        // Exactly one f_50083_ block appears in the whole box, at (0, 2, 3): the open cell on the
        // player's side of the wall at z = 4.
        assertEquals(List.of(new BlockPos(0, 2, 3)), fires);
    }

    @Test
    void anEmberSetsAHitMobOnFireForFiveSeconds() {
        ServerLevel level = FireWorld.level(55L, 8);
        // The mob stands 3 blocks ahead on the ember's path, at z 3.5.
        Monster mob = FireWorld.mob(level, 0.5, 3.5);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.UCHITAKE.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        EmberProjectileEntity ember = latest(level);
        fly(level, ember);

        // The mob ticks before the ember, so it has not burnt yet: 5 seconds of fire.
        assertTrue(mob.m_6060_());
        // m_20094_ reads 100, which is 5 seconds at 20 ticks a second. m_21223_ still reads 20.0,
        // and no f_50083_ block appears, so the hit lit only the mob.
        assertEquals(100, mob.m_20094_());
        assertEquals(20.0F, mob.m_21223_());
        assertTrue(FireWorld.find(level, Blocks.f_50083_, new BlockPos(-8, -1, -8), new BlockPos(8, 8, 8)).isEmpty());
    }

    @Test
    void anEmberBurnsThroughPlantsAndGoesOutInWater() {
        ServerLevel level = FireWorld.level(56L, 8);
        // Places three blocks, f_50034_, f_50359_ and f_50033_, in a row at height 2 on z 1 to 3,
        // with water two high at z 5.
        level.m_7731_(new BlockPos(0, 2, 1), Blocks.f_50034_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 2, 2), Blocks.f_50359_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 2, 3), Blocks.f_50033_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 1, 5), Blocks.WATER.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 2, 5), Blocks.WATER.m_49966_(), 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.UCHITAKE.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        EmberProjectileEntity ember = latest(level);
        fly(level, ember);

        // After the flight, all three cells read m_46859_ true.
        assertTrue(level.m_46859_(new BlockPos(0, 2, 1)));
        assertTrue(level.m_46859_(new BlockPos(0, 2, 2)));
        assertTrue(level.m_46859_(new BlockPos(0, 2, 3)));
        // The ember ends at block z 5, inside the water, past the three cleared cells.
        assertEquals(5, ember.m_20183_().getZ());
        assertTrue(level.m_8055_(ember.m_20183_()).m_60713_(Blocks.WATER));
        // Exactly one entity event with id 85 is recorded for this ember, and no f_50083_ block
        // remains in the box.
        assertEquals(1, FireWorld.events(level, ember, 85));
        assertTrue(FireWorld.find(level, Blocks.f_50083_, new BlockPos(-8, -1, -8), new BlockPos(8, 8, 8)).isEmpty());
    }
}
