/*
 * Runs the tetsubishi through the same CaltropWorld scenarios with its own numbers: 2 per hit, a
 * 10-tick gap before the next hit, slowness lasting 120 ticks and a lifetime of 2400 ticks. Extra
 * cases cover creative use keeping the stack, a player being hurt while walking on it, a forward
 * throw that stops against a wall without attaching or hurting anything, falling when its block
 * turns to air and attaching to the block it lands on, and a direct hit on a mob in flight. A save
 * and load round trip must keep the attached block.
 */
package net.mivitec.ninjaweapons.caltrop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.entity.custom.TetsubishiEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class TetsubishiTest {

    @Test
    void droppedBehindOntoStoneItHurtsAndSlowsAMob() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        assertEquals(15, world.use(NinjaWeaponsItems.TETSUBISHI.get(), false).m_41613_());
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        assertNotNull(tetsubishi);
        // Behind the player (who looks along +z) and downward: (0, sin -60°, -1) scaled to 0.5.
        assertEquals(0.0, tetsubishi.getDeltaMovement().x, 1e-9);
        // The angle is -60°, so the sine is about -0.866 against -1 on z; after scaling to length
        // 0.5 both parts stay negative and x stays 0.
        assertTrue(tetsubishi.getDeltaMovement().z < 0 && tetsubishi.getDeltaMovement().y < 0);
        assertEquals(0.5, tetsubishi.getDeltaMovement().length(), 1e-9);

        world.settle(tetsubishi);
        assertEquals(1.0, tetsubishi.getY(), 1e-9);
        // Thrown backwards, it lands at a z below the player's 0.5.
        assertTrue(tetsubishi.getZ() < 0.5);

        Monster mob = world.mobAt(tetsubishi.getX(), 1.0, tetsubishi.getZ());
        world.tick(1);
        // One tick on it takes 2, leaving 18 of the mob's 20.
        assertEquals(18.0F, mob.m_21223_());
        MobEffectInstance slowness = mob.m_21124_(MobEffects.MOVEMENT_SLOWDOWN);
        assertEquals(0, slowness.m_19564_());
        assertEquals(119, slowness.m_19557_()); // 120, less the mob's own tick after it
        // The hurt cooldown lets the next 2 land 10 ticks later.
        world.tick(10);
        // Ten more ticks allow exactly one more hit of 2, leaving 16.
        assertEquals(16.0F, mob.m_21223_());
    }

    @Test
    void instabuildKeepsTheStack() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.player.setCreative(true);
        // In creative all 16 stay in hand, yet one entity is still spawned.
        assertEquals(16, world.use(NinjaWeaponsItems.TETSUBISHI.get(), false).m_41613_());
        assertNotNull(world.only(TetsubishiEntity.class));
    }

    @Test
    void onASlabItSitsAtHalfHeight() {
        CaltropWorld world = new CaltropWorld(Blocks.SLAB);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), false);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        world.settle(tetsubishi);
        assertEquals(0.5, tetsubishi.getY(), 1e-9);
    }

    @Test
    void aWalkingPlayerIsHurtAndACrouchingOnePicksItUp() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), false);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        world.settle(tetsubishi);

        // Standing on it without crouching costs the player 2 and adds slowness.
        world.player.m_6034_(tetsubishi.getX(), 1.0, tetsubishi.getZ());
        world.tick(1);
        assertEquals(18.0F, world.player.m_21223_());
        assertTrue(world.player.m_21023_(MobEffects.MOVEMENT_SLOWDOWN));

        world.player.setShiftKeyDown(true);
        // Eleven ticks outlast the 10-tick gap, yet the reading stays at 18 and the caltrop is
        // gone, having gone into slot 1 beside the 15 in hand.
        world.tick(11);
        assertEquals(18.0F, world.player.m_21223_());
        assertFalse(world.level.getEntities().contains(tetsubishi));
        // One tetsubishi goes into the first free slot, beside the 15 in hand.
        ItemStack picked = world.player.m_150109_().m_8020_(1);
        assertTrue(picked.m_150930_(NinjaWeaponsItems.TETSUBISHI.get()));
        assertEquals(1, picked.m_41613_());
    }

    @Test
    void thrownForwardIntoAWallItStopsWithoutAttaching() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        // A stone column at x 0, z 3, from y 1 to 4, blocks the forward path.
        for (int y = 1; y <= 4; y++) {
            world.level.setBlock(new BlockPos(0, y, 3), Blocks.STONE.m_49966_(), 3);
        }
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), true);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        assertEquals(0.5, tetsubishi.getDeltaMovement().z, 1e-9); // the look, scaled by 0.5
        world.settle(tetsubishi);
        // It stops on the column's face above 1.5 and short of z 3.0; being unattached, it leaves
        // a mob beneath it untouched for five ticks.
        assertTrue(tetsubishi.getY() > 1.5);
        assertTrue(tetsubishi.getZ() < 3.0);
        assertFalse(tetsubishi.saveWithoutId(new CompoundTag()).m_128471_("IsAttached"));

        Monster mob = world.mobAt(tetsubishi.getX(), 1.0, tetsubishi.getZ());
        world.tick(5);
        assertEquals(20.0F, mob.m_21223_());
        assertFalse(mob.m_21023_(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void itFallsWhenItsBlockBecomesAirAndAttachesBelow() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), false);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        world.settle(tetsubishi);
        BlockPos under = new BlockPos((int) Math.floor(tetsubishi.getX()), 0, (int) Math.floor(tetsubishi.getZ()));
        // A stone block three below the floor, at y -3, is the only thing under the caltrop once
        // its block is gone.
        world.level.setBlock(under.m_7918_(0, -3, 0), Blocks.STONE.m_49966_(), 3);

        world.level.setBlock(under, Blocks.AIR.m_49966_(), 3);
        world.settle(tetsubishi);
        // Settle returns on the first tick with no movement and no change in height, so a second
        // call gives the fall further ticks.
        world.settle(tetsubishi);
        // It rests on top of the y -3 block at -2.0, and the saved AttachedPosY is now -3: it has
        // attached to the block it landed on.
        assertEquals(-2.0, tetsubishi.getY(), 1e-9);
        CompoundTag saved = tetsubishi.saveWithoutId(new CompoundTag());
        assertTrue(saved.m_128471_("IsAttached"));
        assertEquals(-3, saved.m_128451_("AttachedPosY"));
    }

    @Test
    void aHitOnAMobInFlightDeals2() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        // The mob stands at z 2.5, in the path of a forward throw.
        Monster mob = world.mobAt(0.5, 1.0, 2.5);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), true);
        world.tick(5);
        assertEquals(18.0F, mob.m_21223_());
        // The hit also removes the projectile, so only() finds none and returns null.
        assertNull(world.only(TetsubishiEntity.class));
    }

    @Test
    void goneAfter2400Ticks() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), false);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        // 2399 ticks keep it and two more remove it, so it goes at tick 2400 or 2401 whether it
        // has landed or not.
        world.tick(2399);
        assertTrue(world.level.getEntities().contains(tetsubishi));
        world.tick(2);
        assertFalse(world.level.getEntities().contains(tetsubishi));
    }

    @Test
    void savedAndLoadedItKeepsItsBlock() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.TETSUBISHI.get(), false);
        TetsubishiEntity tetsubishi = world.only(TetsubishiEntity.class);
        world.settle(tetsubishi);
        CompoundTag saved = tetsubishi.saveWithoutId(new CompoundTag());
        tetsubishi.discard();
        world.tick(1);

        TetsubishiEntity loaded = NinjaWeaponsEntities.TETSUBISHI_PROJECTILE.get().m_20615_(world.level);
        loaded.load(saved);
        assertEquals(saved, loaded.saveWithoutId(new CompoundTag()));
        world.level.m_7967_(loaded);

        // Attached: a mob standing on it is hurt and slowed, and it stays.
        Monster mob = world.mobAt(loaded.getX(), 1.0, loaded.getZ());
        world.tick(1);
        assertEquals(18.0F, mob.m_21223_());
        assertTrue(mob.m_21023_(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(world.level.getEntities().contains(loaded));
        // And to the same block: when that block becomes air it falls.
        mob.discard();
        // y 0 with the saved x and z is the floor block it is attached to.
        world.level.setBlock(new BlockPos(saved.m_128451_("AttachedPosX"), 0, saved.m_128451_("AttachedPosZ")),
                Blocks.AIR.m_49966_(), 3);
        world.tick(5);
        assertTrue(loaded.getY() < 1.0);
    }
}
