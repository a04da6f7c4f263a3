/*
 * Checks that tekagi let a player climb a wall, held in one hand or in both. climb builds a fresh
 * level for each case, with a stone layer at y = -1 and, on request, a stone column at x = 1. It
 * puts the player at x 0.5, gives a tekagi to each requested hand, pushes the player 0.3 along x
 * and runs three level ticks. The test then compares the players from four such setups.
 */
package net.mivitec.ninjaweapons.melee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A player with tekagi walking into a wall climbs it. */
class NinjaWeaponsTekagiTest {

    @BeforeAll
    static void load() {
        // Runs once for the class, before any climb call reads NinjaWeaponsItems.TEKAGI.
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /** A player on a floor walking toward +x, with a wall at x = 1 or none; after 3 ticks. */
    private static ServerPlayer climb(boolean main, boolean off, boolean wall) {
        ServerLevel level = new ServerLevel(1L);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.STONE.m_49966_(), 3);
                // The wall test sits in the loop condition, so this loop runs only for wall cases
                // at x == 1. It fills y 0 to 5, a column six blocks high across all five z rows.
                for (int y = 0; wall && x == 1 && y < 6; y++) {
                    level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 3);
                }
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        // The player starts 0.5 from the wall column's face at x = 1.
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        if (main) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.TEKAGI.get()));
        }
        if (off) {
            player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(NinjaWeaponsItems.TEKAGI.get()));
        }
        // The push is set after the hands are filled and before the first tick, so all three ticks
        // see the tekagi.
        player.m_20334_(0.3, 0, 0);
        for (int i = 0; i < 3; i++) {
            level.tick();
        }
        return player;
    }

    @Test
    void tekagiClimbsWalls() {
        // Only the off hand holds a tekagi, so an off-hand tekagi alone must be enough to climb.
        ServerPlayer one = climb(false, true, true);
        assertTrue(one.f_19862_);
        assertEquals(0.12, one.m_20184_().f_82480_, 1e-9);
        assertTrue(one.m_20186_() > 0);

        ServerPlayer two = climb(true, true, true);
        // 0.18 is the one-hand 0.12 times 1.5, the same ratio the next check asks of the height
        // reached.
        assertEquals(0.18, two.m_20184_().f_82480_, 1e-9);
        // Both hands climb 50% faster than one.
        assertEquals(1.5, two.m_20186_() / one.m_20186_(), 1e-9);

        // No wall, or no tekagi: the player stays on the floor.
        for (ServerPlayer player : new ServerPlayer[] {climb(true, false, false), climb(false, false, true)}) {
            // Compared with no tolerance, so any rise at all fails the case.
            assertEquals(0.0, player.m_20186_());
        }
    }
}
