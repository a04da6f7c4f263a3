/*
 * Checks that holding the tessen in use blocks a mob's hit from in front but not from behind, and
 * that it stops blocking once released. The player stands at z 0.5 facing +z, with one mob two
 * blocks ahead and one two blocks behind. Each attack's result and the player's health are checked
 * in order, so each health value counts every hit that landed before it.
 */
package net.mivitec.ninjaweapons.melee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** A player defending with the tessen takes no hit from in front, and does from behind. */
class NinjaWeaponsTessenTest {

    private static Monster mob(ServerLevel level, double z) {
        Monster mob = new Monster(Monster.TYPE, level);
        // Only z varies, so both mobs share the player's x of 0.5.
        mob.m_6034_(0.5, 0, z);
        return mob;
    }

    @Test
    void tessenBlocksHitsFromInFrontWhileHeld() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel(1L);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        // Yaw 0: the player faces +z.
        Monster front = mob(level, 2.5);
        // Front at z 2.5 and behind at z -1.5 are each 2 blocks from the player at z 0.5.
        Monster behind = mob(level, -1.5);

        ItemStack tessen = new ItemStack(NinjaWeaponsItems.TESSEN.get());
        player.m_21008_(InteractionHand.MAIN_HAND, tessen);
        player.useItem(InteractionHand.MAIN_HAND);
        // Forty ticks of use pass before the first attack, so the block is checked well into the
        // hold.
        for (int i = 0; i < 40; i++) {
            level.tick();
        }
        assertTrue(player.m_6117_());
        assertEquals(tessen, player.m_21211_());

        assertFalse(front.attack(player));
        // Health unchanged at 20 means the front hit did no damage.
        assertEquals(20.0F, player.m_21223_());
        assertTrue(behind.attack(player));
        // One point lost from 20: the hit from behind lands.
        assertEquals(19.0F, player.m_21223_());

        // Released, the defence is over; after the hurt cooldown a hit from in front lands.
        player.releaseUsingItem();
        // Ten ticks wait out the cooldown left by the hit from behind, so the next hit is not
        // turned away by that cooldown.
        for (int i = 0; i < 10; i++) {
            level.tick();
        }
        assertTrue(front.attack(player));
        assertEquals(18.0F, player.m_21223_());
    }
}
