/*
 * Tests the hourokuhiya thrown from a player's hand and from a south-facing dispenser at a stone
 * wall across z = 6. flyToBurst ticks the bomb until it leaves and checks the single explosion it
 * records: radius 3, fire flag off, interaction NONE, and one event with id 3 on the bomb. The
 * throw test then checks every cell within 8 of the burst centre to measure how densely f_50083_
 * blocks were placed at each distance. It also drives the 20-tick cooldown that refuses further
 * throws. Seeded levels keep the random placement repeatable.
 */
package net.mivitec.ninjaweapons.fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mivitec.ninjaweapons.entity.custom.HourokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The hourokuhiya fire bomb: thrown by a player or a dispenser, it bursts into fire on a wall. */
class HourokuhiyaTest {

    /** A stone wall across the path at z = 6, from y 0 to 6. */
    private static void wall(Level level) {
        // Builds 17 columns by 7 rows of stone, the 17 * 7 count the throw test expects to
        // survive.
        for (int x = -8; x <= 8; x++) {
            for (int y = 0; y <= 6; y++) {
                level.m_7731_(new BlockPos(x, y, 6), Blocks.STONE.m_49966_(), 3);
            }
        }
    }

    /** Ticks until the bomb is gone; returns the one explosion it left. */
    private static Level.Explosion flyToBurst(ServerLevel level, HourokuhiyaProjectileEntity bomb) {
        // Capped at 20 ticks, while the bomb moves at 1.0 to 1.5 a tick toward a wall 5 or 6
        // blocks away.
        for (int i = 0; i < 20 && !bomb.m_213877_(); i++) {
            level.tick();
        }
        assertTrue(bomb.m_213877_());
        assertFalse(level.getEntities().contains(bomb));
        // The level must list exactly one explosion, so a bomb that burst twice fails here.
        assertEquals(1, level.explosions.size());
        Level.Explosion explosion = level.explosions.get(0);
        assertSame(bomb, explosion.source());
        assertEquals(3.0F, explosion.radius());
        // The explosion's own fire flag is off, so the f_50083_ blocks counted later are not
        // placed through this flag.
        assertFalse(explosion.fire());
        assertEquals(Level.ExplosionInteraction.NONE, explosion.interaction());
        assertEquals(1, FireWorld.events(level, bomb, 3));
        return explosion;
    }

    @Test
    void aThrowBurstsOnTheWallIntoFireAndCoolsDown() {
        ServerLevel level = FireWorld.level(11L, 10);
        wall(level);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        Item hourokuhiya = NinjaWeaponsItems.HOUROKUHIYA.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(hourokuhiya, 16));

        player.useItem(InteractionHand.MAIN_HAND);
        // One bomb is taken from the stack of 16, and the item goes on cooldown at once.
        assertEquals(15, player.m_21205_().m_41613_());
        assertTrue(player.m_36335_().m_41519_(hourokuhiya));
        List<HourokuhiyaProjectileEntity> thrown = FireWorld.all(level, HourokuhiyaProjectileEntity.class);
        assertEquals(1, thrown.size());
        HourokuhiyaProjectileEntity bomb = thrown.get(0);
        assertSame(player, bomb.m_19749_());
        // A speed of 1.0 with no x part means the throw runs straight along the player's facing.
        assertEquals(1.0, bomb.m_20184_().m_82553_(), 1e-6);
        assertEquals(0.0, bomb.m_20184_().x, 1e-6);

        Level.Explosion explosion = flyToBurst(level, bomb);
        // The burst centre rounds down to block z 5, the cell just in front of the wall at z 6.
        BlockPos center = BlockPos.m_274446_(new Vec3(explosion.x(), explosion.y(), explosion.z()));
        assertEquals(5, center.getZ());

        // The wall and floor stand (no block breaks); fire went only on empty positions within 7,
        // densely within 4 (30%) and sparsely beyond (5%).
        assertEquals(17 * 7, FireWorld.find(level, Blocks.STONE, new BlockPos(-8, 0, 6), new BlockPos(8, 6, 6)).size());
        // Counts non-stone cells within distance 7 of the centre in two bands, d ≤ 4 and 4 < d ≤
        // 7, and how many in each hold f_50083_. For example, offset (3, 3, 0) gives d ≈ 4.24,
        // which is the outer band.
        int inner = 0, innerFire = 0, outer = 0, outerFire = 0;
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    double d = FireWorld.distance(pos, center);
                    boolean fire = level.m_8055_(pos).m_60713_(Blocks.f_50083_);
                    // The 17-wide cube reaches d ≈ 13.9 at its corners, so every cell from 7 up to
                    // that distance must be free of f_50083_.
                    if (d > 7) {
                        assertFalse(fire, "fire beyond 7 at " + pos);
                    } else if (!level.m_8055_(pos).m_60713_(Blocks.STONE)) {
                        if (d <= 4) {
                            inner++;
                            innerFire += fire ? 1 : 0;
                        } else {
                            outer++;
                            outerFire += fire ? 1 : 0;
                        }
                    }
                }
            }
        }
        // The tolerances accept ratios of 0.2..0.4 inside and 0.02..0.08 outside, loose enough for
        // the seeded random.
        assertEquals(0.3, (double) innerFire / inner, 0.1);
        assertEquals(0.05, (double) outerFire / outer, 0.03);

        // While the cooldown runs, the host refuses the use: nothing is thrown.
        while (player.m_36335_().m_41519_(hourokuhiya)) {
            player.useItem(InteractionHand.MAIN_HAND);
            assertEquals(15, player.m_21205_().m_41613_());
            level.tick();
        }
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(14, player.m_21205_().m_41613_());
    }

    @Test
    void theCooldownLastsTwentyTicks() {
        ServerLevel level = FireWorld.level(12L, 3);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        Item hourokuhiya = NinjaWeaponsItems.HOUROKUHIYA.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(hourokuhiya, 2));
        player.useItem(InteractionHand.MAIN_HAND);
        // After 19 ticks the cooldown still holds, and the 20th tick clears it, so it lasts
        // exactly 20 ticks from the use.
        for (int i = 0; i < 19; i++) {
            level.tick();
        }
        assertTrue(player.m_36335_().m_41519_(hourokuhiya));
        level.tick();
        assertFalse(player.m_36335_().m_41519_(hourokuhiya));
    }

    @Test
    void aDispenserFiresOne() {
        ServerLevel level = FireWorld.level(13L, 10);
        wall(level);
        BlockPos dispenser = new BlockPos(0, 1, 0);
        // A dispenser at (0, 1, 0) facing south, which is +z, toward the wall.
        level.m_7731_(dispenser, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.SOUTH), 3);
        ItemStack stack = new ItemStack(NinjaWeaponsItems.HOUROKUHIYA.get(), 5);

        ItemStack left = DispenserBlock.dispense(level, dispenser, stack);
        assertEquals(4, left.m_41613_());
        List<HourokuhiyaProjectileEntity> fired = FireWorld.all(level, HourokuhiyaProjectileEntity.class);
        assertEquals(1, fired.size());
        HourokuhiyaProjectileEntity bomb = fired.get(0);
        // The bomb starts at (0.5, 1.5, 1.5), the centre of the cell in front of the dispenser. It
        // moves at 1.5, with more than 1.4 of that along z.
        assertEquals(0.5, bomb.m_20185_());
        assertEquals(1.5, bomb.m_20186_());
        assertEquals(1.5, bomb.m_20189_());
        assertEquals(1.5, bomb.m_20184_().m_82553_(), 1e-6);
        assertTrue(bomb.m_20184_().z > 1.4);

        flyToBurst(level, bomb);
        // At least one f_50083_ block must lie within 7 of (0, 1, 5), the cell in front of the
        // wall.
        assertFalse(FireWorld.around(level, Blocks.f_50083_, new BlockPos(0, 1, 5), 7).isEmpty());
    }
}
