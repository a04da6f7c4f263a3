/*
 * Exercises the mokubishi through CaltropWorld. Using one from a stack of 16 leaves 15 and spawns
 * one entity thrown backwards at speed 0.5, which lands on the floor and, while attached to the
 * block under it, hurts and slows a mob standing on it. The tests also check that a crouching
 * player picks it up into the inventory, that it is removed after 1200 ticks whether attached or
 * not, and that a saved and reloaded copy keeps its block and still falls once that block is air.
 */
package net.mivitec.ninjaweapons.caltrop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.entity.custom.MokubishiEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class MokubishiTest {

    @Test
    void droppedBehindOntoASlabItHurtsAndSlowsAMob() {
        CaltropWorld world = new CaltropWorld(Blocks.SLAB);
        assertEquals(15, world.use(NinjaWeaponsItems.MOKUBISHI.get(), false).m_41613_());
        MokubishiEntity mokubishi = world.only(MokubishiEntity.class);
        // Used without sneaking it goes backwards: the player looks along +z, so z is negative,
        // and the speed's length is exactly 0.5.
        assertEquals(0.5, mokubishi.getDeltaMovement().length(), 1e-9);
        assertTrue(mokubishi.getDeltaMovement().z < 0);

        world.settle(mokubishi);
        // The slab's top is at 0.5, so it rests at 0.5; on stone it rests at 1.0, as the next test
        // checks.
        assertEquals(0.5, mokubishi.getY(), 1e-9);

        Monster mob = world.mobAt(mokubishi.getX(), 0.5, mokubishi.getZ());
        world.tick(1);
        // One tick with the mob on top takes 1 from the 20 a fresh mob starts with (the untouched
        // mob in TetsubishiTest keeps 20).
        assertEquals(19.0F, mob.m_21223_());
        MobEffectInstance slowness = mob.m_21124_(MobEffects.f_19597_);
        assertEquals(0, slowness.m_19564_());
        assertEquals(39, slowness.m_19557_()); // 40, less the mob's own tick after it
    }

    @Test
    void aCrouchingPlayerPicksItUp() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.MOKUBISHI.get(), false);
        MokubishiEntity mokubishi = world.only(MokubishiEntity.class);
        world.settle(mokubishi);
        assertEquals(1.0, mokubishi.getY(), 1e-9);

        // The player is moved onto the caltrop and crouches; the reading must stay at 20, so a
        // crouching player takes nothing.
        world.player.m_6034_(mokubishi.getX(), 1.0, mokubishi.getZ());
        world.player.setShiftKeyDown(true);
        world.tick(1);
        assertFalse(world.level.getEntities().contains(mokubishi));
        assertEquals(20.0F, world.player.m_21223_());
        // One mokubishi goes into the first free slot, beside the 15 in hand.
        ItemStack picked = world.player.m_150109_().m_8020_(1);
        assertTrue(picked.m_150930_(NinjaWeaponsItems.MOKUBISHI.get()));
        assertEquals(1, picked.m_41613_());
    }

    @Test
    void goneAfter1200TicksAttachedOrNot() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.MOKUBISHI.get(), false);
        MokubishiEntity attached = world.only(MokubishiEntity.class);
        // The second one goes forward into a wall and sticks to its side, unattached.
        for (int y = 1; y <= 4; y++) {
            world.level.setBlock(new BlockPos(0, y, 3), Blocks.STONE.m_49966_(), 3);
        }
        // The second use sneaks, which throws forward along +z into the column at z 3 instead of
        // behind the player.
        world.use(NinjaWeaponsItems.MOKUBISHI.get(), true);
        MokubishiEntity onSide = world.level.getEntities().stream().filter(e -> e instanceof MokubishiEntity && e != attached)
                .map(MokubishiEntity.class::cast).findFirst().orElseThrow();
        // Both are spawned without a tick between them, so 1199 ticks keep both and the 1200th
        // removes both: the limit counts ticks and does not depend on being attached.
        world.tick(1199);
        // The saved IsAttached flag tells them apart: the one on the floor is attached, the one
        // stuck to the wall's side is not.
        assertTrue(attached.saveWithoutId(new CompoundTag()).m_128471_("IsAttached"));
        assertFalse(onSide.saveWithoutId(new CompoundTag()).m_128471_("IsAttached"));
        assertTrue(world.level.getEntities().contains(attached));
        assertTrue(world.level.getEntities().contains(onSide));
        world.tick(1);
        assertFalse(world.level.getEntities().contains(attached));
        assertFalse(world.level.getEntities().contains(onSide));
    }

    @Test
    void savedAndLoadedItKeepsItsBlock() {
        CaltropWorld world = new CaltropWorld(Blocks.STONE);
        world.use(NinjaWeaponsItems.MOKUBISHI.get(), false);
        MokubishiEntity mokubishi = world.only(MokubishiEntity.class);
        world.settle(mokubishi);
        CompoundTag saved = mokubishi.saveWithoutId(new CompoundTag());
        // The expected block is the floor block at y 0 under the caltrop's floored x and z; the
        // saved AttachedPos fields must name it.
        BlockPos block = new BlockPos((int) Math.floor(mokubishi.getX()), 0, (int) Math.floor(mokubishi.getZ()));
        assertTrue(saved.m_128471_("IsAttached"));
        assertEquals(block, new BlockPos(saved.m_128451_("AttachedPosX"), saved.m_128451_("AttachedPosY"),
                saved.m_128451_("AttachedPosZ")));
        // The original is discarded and the level ticked once, so only the loaded copy is left to
        // act on the mob.
        mokubishi.discard();
        world.tick(1);

        MokubishiEntity loaded = NinjaWeaponsEntities.MOKUBISHI_PROJECTILE.get().m_20615_(world.level);
        loaded.load(saved);
        // The loaded copy must save back an equal tag, so every field written is also read.
        assertEquals(saved, loaded.saveWithoutId(new CompoundTag()));
        world.level.m_7967_(loaded);
        Monster mob = world.mobAt(loaded.getX(), 1.0, loaded.getZ());
        world.tick(1);
        // Attached: a mob standing on it is hurt and slowed, and it stays.
        assertEquals(19.0F, mob.m_21223_());
        assertTrue(mob.m_21023_(MobEffects.f_19597_));
        assertTrue(world.level.getEntities().contains(loaded));
        // And to the same block: when that block becomes air it falls.
        mob.discard();
        // Turning the saved block to air makes the loaded copy drop below 1.0 within five ticks,
        // so the loaded position is the one it checks.
        world.level.setBlock(block, Blocks.AIR.m_49966_(), 3);
        world.tick(5);
        assertTrue(loaded.getY() < 1.0);
    }
}
