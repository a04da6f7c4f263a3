/*
 * Tests the toribihou flame projectile in a seeded FireWorld level. Each test calls world() first,
 * which sets the level and player fields that shoot() and lights() then read. A test throws a
 * flame with shoot() and steps level.tick(), then checks the flame's position, scale and removal,
 * the blocks it leaves or clears, and its effect on mobs, water and a stone wall. shoot() returns
 * the last entry FireWorld.all gives back, which the tests treat as the flame just thrown.
 */
package net.mivitec.ninjaweapons.fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/**
 * A toribihou flame, thrown from its item at 2.5 along +z from (0.5, 1, 0.5): it flies at y 2 and
 * lights the air it is in, for 15 ticks.
 */
class ToribihouFlameTest {
    /** Every plant the flame burns through. */
    private static final Block[] PLANTS = {Blocks.f_50034_, Blocks.f_50035_, Blocks.f_50036_, Blocks.f_50359_,
            Blocks.f_50360_, Blocks.f_50355_, Blocks.f_50111_, Blocks.f_50112_, Blocks.f_50113_, Blocks.f_50114_,
            Blocks.f_50115_, Blocks.f_50116_, Blocks.f_50117_, Blocks.f_50118_, Blocks.f_50119_, Blocks.f_50120_,
            Blocks.f_50121_, Blocks.f_50071_, Blocks.f_50357_, Blocks.f_50358_, Blocks.f_50033_};
    /**
     * FROM and TO bound the box lights() scans. 15 ticks at 2.5 from z 0.5 reach about z 38, well
     * inside z 60.
     */
    private static final BlockPos FROM = new BlockPos(-3, -1, -3);
    private static final BlockPos TO = new BlockPos(3, 5, 60);

    private ServerLevel level;
    private ServerPlayer player;

    /**
     * This replaces both fields, so no level or player carries over between tests. Four items let
     * the first test see one used (4 to 3).
     */
    private void world(long seed) {
        level = FireWorld.level(seed, 12);
        player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TORIBIHOUFLAME.get(), 4));
    }

    private ToribihouFlameProjectileEntity shoot() {
        player.useItem(InteractionHand.MAIN_HAND);
        // The list may hold several flames, as in the wall test; only its last entry is returned.
        List<ToribihouFlameProjectileEntity> flames = FireWorld.all(level, ToribihouFlameProjectileEntity.class);
        return flames.get(flames.size() - 1);
    }

    private List<BlockPos> lights() {
        // Every position between FROM and TO that holds the block type passed here.
        return FireWorld.find(level, Blocks.f_152480_, FROM, TO);
    }

    @Test
    void itsItemThrowsOneAtTwoAndAHalf() {
        world(41L);
        ToribihouFlameProjectileEntity flame = shoot();
        assertEquals(3, player.m_21205_().m_41613_());
        assertEquals(1, FireWorld.all(level, ToribihouFlameProjectileEntity.class).size());
        assertSame(player, flame.m_19749_());
        // A length of 2.5 and a z part of 2.5 together leave no x or y motion, so the flight is
        // straight along +z.
        assertEquals(2.5, flame.m_20184_().m_82553_(), 1e-6);
        assertEquals(2.5, flame.m_20184_().z, 1e-6);
    }

    @Test
    void itGrowsAndCarriesItsLightThenGoesOutLeavingNone() {
        world(42L);
        ToribihouFlameProjectileEntity flame = shoot();
        float scale = flame.getCurrentScale();
        // Each tick adds 0.1 to the scale, so after tick 5 it is the start plus 0.5. Exactly one
        // such block exists, and it sits where the flame is.
        for (int tick = 1; tick <= 15; tick++) {
            level.tick();
            assertFalse(flame.m_213877_());
            assertEquals(scale + 0.1F * tick, flame.getCurrentScale(), 1e-4);
            assertEquals(List.of(flame.m_20183_()), lights());
            BlockState light = level.m_8055_(flame.m_20183_());
            assertEquals(13, light.m_61143_(LightBlock.f_153657_));
        }
        // The 16th tick removes the flame, takes it out of the level's entities and leaves no
        // block in the box.
        level.tick();
        assertTrue(flame.m_213877_());
        assertFalse(level.getEntities().contains(flame));
        assertTrue(lights().isEmpty());
    }

    @Test
    void itBurnsThroughPlants() {
        world(43L);
        // A row of plants along the flight path at y 2, z 1 to 45.
        for (int z = 1; z <= 45; z++) {
            // z % 21 cycles through the array: z 1 gives PLANTS[1] and z 21 gives PLANTS[0], so
            // each plant is placed at least twice over the 45 blocks.
            level.m_7731_(new BlockPos(0, 2, z), PLANTS[z % PLANTS.length].m_49966_(), 3);
        }
        ToribihouFlameProjectileEntity flame = shoot();
        List<BlockPos> passed = new ArrayList<>();
        // Positions are recorded after every tick, including the one that removes the flame, so 15
        // stops in flight plus the last make 16. Only the first 15 are checked for a cleared
        // block.
        while (!flame.m_213877_()) {
            level.tick();
            passed.add(flame.m_20183_());
        }
        assertEquals(16, passed.size());
        for (BlockPos pos : passed.subList(0, 15)) {
            assertEquals(2, pos.getY());
            assertTrue(level.m_46859_(pos), "plant left at " + pos);
        }
        // The flame skips the blocks between its stops; plants there stand.
        int standing = 0;
        // From z 0.5 at 2.5 per tick the stops are z 3, 5, 8, 10 and so on, so z 1, 2, 4, 6, 7 and
        // 9 are never entered and keep their plants.
        for (int z = 1; z <= 45; z++) {
            BlockPos pos = new BlockPos(0, 2, z);
            if (!passed.contains(pos)) {
                assertTrue(level.m_8055_(pos).m_60713_(PLANTS[z % PLANTS.length]));
                standing++;
            }
        }
        assertTrue(standing > 0);
        assertTrue(lights().isEmpty());
    }

    @Test
    void itBurnsEveryoneNearItButItsOwner() {
        world(44L);
        // mob stands on the flight line at z 10.5, and farMob stands 4 blocks to the side. After
        // 16 ticks only mob has lost health (20 to 16) and burns, while the owner is unhurt.
        Monster mob = FireWorld.mob(level, 0.5, 10.5);
        Monster farMob = FireWorld.mob(level, 4.5, 10.5);
        shoot();
        for (int tick = 0; tick < 16; tick++) {
            level.tick();
        }
        assertEquals(16.0F, mob.m_21223_());
        assertTrue(mob.m_6060_());
        assertTrue(mob.m_20094_() > 180);
        assertEquals(20.0F, farMob.m_21223_());
        assertFalse(farMob.m_6060_());
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.m_6060_());
    }

    @Test
    void itGoesOutInWater() {
        world(45L);
        // From z 0.5 the flame reaches 3 and then 5.5. Its next step ends in the water at z 7,
        // where it is removed with one event 85, and the water stays.
        level.m_7731_(new BlockPos(0, 2, 7), Blocks.WATER.m_49966_(), 3);
        ToribihouFlameProjectileEntity flame = shoot();
        for (int tick = 0; tick < 3; tick++) {
            level.tick();
        }
        assertTrue(flame.m_213877_());
        assertEquals(new BlockPos(0, 2, 7), flame.m_20183_());
        assertEquals(1, FireWorld.events(level, flame, 85));
        assertTrue(lights().isEmpty());
        assertTrue(level.m_8055_(new BlockPos(0, 2, 7)).m_60713_(Blocks.WATER));
    }

    @Test
    void onAWallItGoesOutAndSometimesSetsFireOnTheStruckFace() {
        world(46L);
        // A stone wall at z 9 and 10, hit from the north; each flame is thrown from one step further
        // east. Each strikes the wall from the air block at z 7 and finishes its step inside the
        // wall, where it places no light; the face's air block (z 8) is free for fire, which a
        // flame sets there on 5% of hits.
        for (int x = -1; x <= 80; x++) {
            for (int y = 0; y <= 4; y++) {
                level.m_7731_(new BlockPos(x, y, 9), Blocks.STONE.m_49966_(), 3);
                level.m_7731_(new BlockPos(x, y, 10), Blocks.STONE.m_49966_(), 3);
            }
            level.m_7731_(new BlockPos(x, 0, 0), Blocks.STONE.m_49966_(), 3);
        }
        // 80 throws need more than one stack of 64, so the hand is refilled when x reaches 64.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TORIBIHOUFLAME.get(), 64));
        for (int x = 0; x < 80; x++) {
            if (x == 64) {
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TORIBIHOUFLAME.get(), 64));
            }
            // Each throw moves one block east, so every flame has its own column and meets no fire
            // left by an earlier one.
            player.m_6034_(x + 0.5, 1, 0.5);
            ToribihouFlameProjectileEntity flame = shoot();
            // This allows up to 5 ticks per flame and stops early once it is removed.
            for (int tick = 0; tick < 5 && !flame.m_213877_(); tick++) {
                level.tick();
            }
            assertTrue(flame.m_213877_());
            assertEquals(1, FireWorld.events(level, flame, 85));
            assertEquals(10, flame.m_20183_().getZ());
        }
        assertTrue(FireWorld.find(level, Blocks.f_152480_, new BlockPos(-3, -1, -3), new BlockPos(83, 5, 12)).isEmpty());
        List<BlockPos> fires = FireWorld.find(level, Blocks.f_50083_, new BlockPos(-3, -1, -3), new BlockPos(83, 5, 12));
        // At 5% of 80 hits about 4 fires are expected. The bounds of at least one and fewer than
        // 20 allow for the seeded draws.
        assertFalse(fires.isEmpty());
        assertTrue(fires.size() < 20);
        for (BlockPos fire : fires) {
            assertEquals(8, fire.getZ());
            assertEquals(2, fire.getY());
        }
    }
}
