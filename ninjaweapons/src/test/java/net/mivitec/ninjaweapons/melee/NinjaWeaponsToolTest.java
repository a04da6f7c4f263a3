/*
 * Checks mining with two tools: the shikoro on axe-tagged blocks and the kunai on shovel-tagged
 * blocks, each at speed 6 on its own blocks and 1 on the other's. The test makes three blocks of
 * its own and adds them to tags once, in load. Each test calls hold, which builds a new level and
 * player, before it calls mine. mine places a block at POS and checks that mineBlock and m_46859_
 * agree with the expected result, and the test then reads the tool's wear.
 */
package net.mivitec.ninjaweapons.melee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The shikoro mines as an axe, the kunai as a shovel, both at TekkoukagiTier's speed of 6. */
class NinjaWeaponsToolTest {
    // Blocks of this test only, put in the tags the tools mine.
    private static final Block LOG = new Block("test_log", VoxelShape.FULL, false);
    private static final Block DIRT = new Block("test_dirt", VoxelShape.FULL, false);
    /**
     * Added to BlockTags.f_144283_ in load; the kunai test expects it mined and worn like dirt.
     */
    private static final Block TAGGED = new Block("test_f_144283_", VoxelShape.FULL, false);
    /**
     * A single spot, reused by every mine call, which places the block there before mining.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 2);

    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        BlockTags.AXE_MINEABLE.add(LOG);
        BlockTags.SHOVEL_MINEABLE.add(DIRT);
        BlockTags.f_144283_.add(TAGGED);
    }

    /**
     * A new level and player per call, so creative mode and any placed blocks from a previous test
     * do not carry over. It returns the same stack so the caller can read its wear afterwards.
     */
    private ItemStack hold(ItemStack stack) {
        level = new ServerLevel(1L);
        player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private void mine(Block block, boolean broken) {
        level.m_7731_(POS, block.m_49966_(), 3);
        // broken is checked twice: once against mineBlock's result and once against m_46859_ at
        // POS afterwards.
        assertEquals(broken, player.mineBlock(POS));
        assertEquals(broken, level.m_46859_(POS));
    }

    @Test
    void shikoroMinesAxeBlocks() {
        ItemStack shikoro = hold(new ItemStack(NinjaWeaponsItems.SHIKORO.get()));
        assertEquals(6.0F, player.getDestroySpeed(LOG.m_49966_()));
        // Dirt is outside the axe tag, so the shikoro falls back to 1.0.
        assertEquals(1.0F, player.getDestroySpeed(DIRT.m_49966_()));
        mine(LOG, true);
        // One block mined costs one point of wear, out of 512.
        assertEquals(1, shikoro.m_41773_());
        assertEquals(512, shikoro.m_41776_());
    }

    @Test
    void kunaiMinesShovelBlocksButNotInCreative() {
        ItemStack kunai = hold(new ItemStack(NinjaWeaponsItems.KUNAI.get()));
        assertEquals(6.0F, player.getDestroySpeed(DIRT.m_49966_()));
        assertEquals(1.0F, player.getDestroySpeed(LOG.m_49966_()));
        mine(DIRT, true);
        assertEquals(1, kunai.m_41773_());
        mine(TAGGED, true);
        // The block from the other tag also costs a point, so the wear goes from 1 to 2.
        assertEquals(2, kunai.m_41773_());

        player.setCreative(true);
        // In creative mineBlock returns false, and the wear stays at 2.
        mine(DIRT, false);
        assertEquals(2, kunai.m_41773_());
    }
}
