/*
 * Tests the taikokuhiya shot from a hand and from an east-facing dispenser. theArrow requires
 * exactly one arrow in the level. flyEightyTicks checks that each of the first 79 steps moves
 * exactly 1.6 along the given direction with no explosion. It then places a weightless mob across
 * the next step before the 80th tick, to show the timed burst ignores it. Each burst must record
 * one explosion of radius 1.5 with interaction NONE, and f_50083_ blocks only within 3 of the
 * arrow's last cell. The mob test lets the arrow strike a mob 8 blocks ahead instead.
 */
package net.mivitec.ninjaweapons.fire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mivitec.ninjaweapons.entity.custom.TaikokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * The taikokuhiya fire arrow: it flies straight at 1.6 blocks a tick and bursts after 80 ticks, or
 * on a living thing it hits.
 */
class TaikokuhiyaTest {

    /**
     * Fails unless exactly one arrow exists, so a second arrow or a missing one shows up here.
     */
    private static TaikokuhiyaProjectileEntity theArrow(Level level) {
        List<TaikokuhiyaProjectileEntity> arrows = FireWorld.all(level, TaikokuhiyaProjectileEntity.class);
        assertEquals(1, arrows.size());
        return arrows.get(0);
    }

    /**
     * Flies without gravity at a constant 1.6 a tick, then bursts on its 80th tick, once, though a
     * mob stands across that tick's step: the burst arrow looks for no hit.
     */
    private static void flyEightyTicks(ServerLevel level, TaikokuhiyaProjectileEntity arrow, Vec3 direction) {
        // Ticks 1 through 79. Each step's length must be 1.6 within 1e-6, and its offset from 1.6
        // × direction must stay under 1e-3, so nothing bends or slows the path.
        for (int tick = 1; tick < 80; tick++) {
            Vec3 before = arrow.m_20182_();
            level.tick();
            Vec3 step = arrow.m_20182_().subtract(before);
            assertEquals(1.6, step.m_82553_(), 1e-6);
            assertEquals(0.0, step.subtract(direction.scale(1.6)).m_82553_(), 1e-3);
            assertTrue(level.explosions.isEmpty());
        }
        // at is the arrow's block before the last tick and serves as the centre for the fire
        // radius check.
        BlockPos at = arrow.m_20183_();
        // next lies half the velocity ahead, 0.8 blocks into the 80th tick's step. The mob is
        // placed there with m_20242_(true) and set 0.9 below that point.
        Vec3 next = arrow.m_20182_().m_82549_(arrow.m_20184_().m_82490_(0.5));
        Monster mob = FireWorld.mob(level, next.x, next.z);
        mob.m_20242_(true);
        mob.m_6034_(next.x, next.y - 0.9, next.z);
        level.tick();
        assertTrue(arrow.m_213877_());
        assertFalse(level.getEntities().contains(arrow));
        assertEquals(1, level.explosions.size());
        Level.Explosion explosion = level.explosions.get(0);
        assertSame(arrow, explosion.source());
        assertEquals(1.5F, explosion.radius());
        assertEquals(Level.ExplosionInteraction.NONE, explosion.interaction());
        // Fire is searched in a cube of radius 5 but allowed only within distance 3, so any stray
        // fire between 3 and 5 fails.
        List<BlockPos> fires = FireWorld.around(level, Blocks.f_50083_, at, 5);
        assertFalse(fires.isEmpty());
        for (BlockPos fire : fires) {
            assertTrue(FireWorld.distance(fire, at) <= 3, "fire beyond 3 at " + fire);
        }
    }

    @Test
    void aShotFliesStraightAndBurstsAfterEightyTicks() {
        ServerLevel level = FireWorld.level(21L, 1);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TAIKOKUHIYA.get(), 3));

        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(2, player.m_21205_().m_41613_());
        TaikokuhiyaProjectileEntity arrow = theArrow(level);
        assertSame(player, arrow.getOwner());
        assertEquals(1.6, arrow.m_20184_().m_82553_(), 1e-6);

        flyEightyTicks(level, arrow, new Vec3(0, 0, 1));
    }

    @Test
    void aHitMobMakesItBurstWithFireOnlyAboveBlocks() {
        ServerLevel level = FireWorld.level(22L, 12);
        ServerPlayer player = FireWorld.player(level, 0.5, 0.5);
        Monster mob = FireWorld.mob(level, 0.5, 8.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TAIKOKUHIYA.get()));
        player.useItem(InteractionHand.MAIN_HAND);
        // The single arrow empties the hand stack.
        assertTrue(player.m_21205_().m_41619_());
        TaikokuhiyaProjectileEntity arrow = theArrow(level);

        // at records the arrow's block before each tick, so after the loop it holds the last cell
        // before the burst. At 1.6 a tick, the mob 8 blocks ahead is reached in about 5 ticks,
        // inside the 10-tick cap.
        BlockPos at = arrow.m_20183_();
        for (int i = 0; i < 10 && !arrow.m_213877_(); i++) {
            at = arrow.m_20183_();
            level.tick();
        }
        assertTrue(arrow.m_213877_());
        // f_19797_ below 80 shows the burst came from the hit and not from the timer.
        assertTrue(arrow.f_19797_ < 80);
        assertEquals(1, level.explosions.size());
        assertEquals(1.5F, level.explosions.get(0).radius());
        assertEquals(Level.ExplosionInteraction.NONE, level.explosions.get(0).interaction());
        // The mob is still in the level after the hit.
        assertTrue(level.getEntities().contains(mob));

        List<BlockPos> fires = FireWorld.around(level, Blocks.f_50083_, at, 5);
        assertFalse(fires.isEmpty());
        for (BlockPos fire : fires) {
            assertTrue(FireWorld.distance(fire, at) <= 3, "fire beyond 3 at " + fire);
            // The cell below each f_50083_ block must read m_46859_ false.
            assertFalse(level.m_46859_(fire.m_7495_()), "fire over nothing at " + fire);
        }
    }

    @Test
    void aDispenserFiresOne() {
        ServerLevel level = FireWorld.level(23L, 1);
        BlockPos dispenser = new BlockPos(0, 1, 0);
        // East is +x, so the arrow starts at (1.5, 1.5, 0.5), and flyEightyTicks follows its own
        // normalised velocity rather than a fixed axis.
        level.m_7731_(dispenser, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        ItemStack stack = new ItemStack(NinjaWeaponsItems.TAIKOKUHIYA.get(), 2);

        ItemStack left = DispenserBlock.dispense(level, dispenser, stack);
        // Dispensing takes one from the stack of 2 and returns the remaining 1.
        assertEquals(1, left.m_41613_());
        TaikokuhiyaProjectileEntity arrow = theArrow(level);
        assertEquals(1.5, arrow.m_20185_());
        assertEquals(1.5, arrow.m_20186_());
        assertEquals(0.5, arrow.m_20189_());
        assertEquals(1.6, arrow.m_20184_().m_82553_(), 1e-6);

        flyEightyTicks(level, arrow, arrow.m_20184_().normalize());
    }
}
