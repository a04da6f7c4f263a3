/*
 * Tests the throwing weapons from their launch to the damage a mob takes. ThrowWorld builds a
 * fresh seeded level with a player at the origin. Its helpers launch a stack by use, by dispenser
 * or by hold-and-release, and return only the entities that the action added. mobInPath puts a
 * 20-health mob half a step ahead of a projectile, so one level tick brings the hit, and the tests
 * then read health, particles, entity events, effects and saved tags. throwsAndHits and
 * damageOnTick hold the rules shared by the four blades. reload checks that saving, loading and
 * saving again give the same tag. The ThrowWorld constructor calls ModLoader.load, so any test may
 * start by building one.
 */
package net.mivitec.ninjaweapons.throwing;

import static net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities.*;
import static net.mivitec.ninjaweapons.item.NinjaWeaponsItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.ThrownKunai;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** The throwing weapons, from a player's use or a dispenser to a mob's health. */
class ThrowingTest {

    /** The four blades' rule: speed, cost, stat, and damage halved after 20 (Dahou 40) ticks. */
    private static void throwsAndHits(Item item, EntityType<?> type, float speed, float damage, float dahouSpeed,
            float dahouDamage) {
        ThrowWorld world = new ThrowWorld();
        ItemStack stack = new ItemStack(item, 16);
        // throwOne returns the first entity the use added.
        Entity thrown = world.throwOne(stack);
        assertSame(type, thrown.m_6095_());
        assertSame(world.player, ((Projectile) thrown).m_19749_());
        assertEquals(speed, thrown.m_20184_().length(), 1e-6);
        // 16 becomes 15: one item per throw.
        assertEquals(15, stack.m_41613_());
        // The stat for this item counts exactly one throw.
        assertEquals(1, world.player.stats.get(Stats.f_12982_.m_12902_(item)));
        world.player.setCreative(true);
        world.throwOne(stack);
        // Still 15 after the creative throw: creative throws use no item.
        assertEquals(15, stack.m_41613_());

        // A one-item stack in a world that carries the Dahou manual must leave at that faster
        // speed.
        assertEquals(dahouSpeed, new ThrowWorld().withDahou().throwOne(new ItemStack(item)).m_20184_().length(), 1e-6);
        // Full damage through flight tick 20, half from tick 21. For the shuriken that is 6, then
        // 3, and with Dahou 8 through tick 40, then 4.
        assertEquals(damage, damageOnTick(item, false, 20));
        assertEquals(damage / 2, damageOnTick(item, false, 21));
        assertEquals(dahouDamage, damageOnTick(item, true, 40));
        assertEquals(dahouDamage / 2, damageOnTick(item, true, 41));
    }

    /** The health a mob loses to the thrown item's hit on its flight tick {@code tick}. */
    private static float damageOnTick(Item item, boolean dahou, int tick) {
        ThrowWorld world = dahou ? new ThrowWorld().withDahou() : new ThrowWorld();
        Entity projectile = world.throwOne(new ItemStack(item, 16));
        // tick - 1 ticks pass here and the hit tick below is one more. For tick 20, 19 ticks pass
        // before the mob is placed, and the 20th tick brings the hit.
        world.tick(tick - 1);
        Monster mob = world.mobInPath(projectile);
        world.level.tick();
        // Health starts at 20, so the difference is the damage dealt.
        return 20 - mob.m_21223_();
    }

    @Test
    void shuriken() {
        throwsAndHits(SHURIKEN.get(), SHURIKEN_PROJECTILE.get(), 1.6F, 6, 2.0F, 8);
        // A full hit sends event 84 to m_7822_: five crit particles.
        ThrowWorld world = new ThrowWorld();
        Entity shuriken = world.throwOne(new ItemStack(SHURIKEN.get()));
        Monster mob = world.mobInPath(shuriken);
        world.level.tick();
        // 14 is 20 minus the shuriken's 6 on its first flight tick.
        assertEquals(14, mob.m_21223_());
        assertTrue(world.level.entityEvents.contains(new Level.EntityEvent(shuriken, (byte) 84)));
        assertEquals(5, world.level.particles.stream().filter(p -> p.options() == ParticleTypes.f_123797_).count());
        assertTrue(shuriken.m_213877_());
    }

    @Test
    void kashakenBurnsAndIsHalvedOnlyForAPlayer() {
        Item kashaken = KASHAKEN.get();
        throwsAndHits(kashaken, KASHAKEN_PROJECTILE.get(), 1.45F, 7, 1.80F, 9);
        ThrowWorld world = new ThrowWorld();
        Entity thrown = world.throwOne(new ItemStack(kashaken));
        // Ten ticks of flight, with no mob yet, before the particle check.
        world.tick(10);
        assertTrue(world.level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.f_123744_));
        Monster mob = world.mobInPath(thrown);
        world.level.tick();
        // 6 seconds of fire, less the mob's own tick.
        assertEquals(6 * 20 - 1, mob.m_20094_());

        // From a dispenser (no owner) a late hit is not halved.
        Entity dispensed = world.dispense(new ItemStack(kashaken)).get(0);
        // Launched with no owner, it flies 24 ticks and hits on the 25th, past the halving point.
        // It still takes the full 7, leaving 13.
        world.tick(24);
        Monster late = world.mobInPath(dispensed);
        world.level.tick();
        assertEquals(13, late.m_21223_());
    }

    @Test
    void boShurikenAndDokuken() {
        throwsAndHits(BO_SHURIKEN.get(), BO_SHURIKEN_PROJECTILE.get(), 1.6F, 6, 2.0F, 8);
        Item dokuken = DOKUKEN.get();
        throwsAndHits(dokuken, DOKUKEN_PROJECTILE.get(), 1.6F, 6, 2.0F, 8);

        // Poison I at 50%, II at 10%: the seeded level's 30 hits show none, I and II.
        ThrowWorld world = new ThrowWorld();
        // A TreeSet, so the set comparison at the end does not depend on the order in which
        // outcomes appear.
        Set<Integer> amplifiers = new TreeSet<>();
        for (int i = 0; i < 30; i++) {
            Monster mob = world.mobInPath(world.throwOne(new ItemStack(dokuken)));
            world.level.tick();
            MobEffectInstance poison = mob.m_21124_(MobEffects.f_19614_);
            // -1 stands for a hit that left no poison.
            amplifiers.add(poison == null ? -1 : poison.m_19564_());
            // When poison is present its duration is 159, whatever its amplifier.
            assertTrue(poison == null || poison.m_19557_() == 159);
            mob.m_146870_();
        }
        // On the level seeded with 7, the thirty hits include no poison, amplifier 0 and amplifier
        // 1.
        assertEquals(Set.of(-1, 0, 1), amplifiers);

        // Stuck in a wall, it is picked up by its thrower walking to it: one blade.
        ThrowWorld walled = new ThrowWorld().walled();
        // The stack holds 16, so after the throw the hand keeps 15, and the picked-up blade is
        // checked at index 1 with a count of 1.
        Entity stuck = walled.throwOne(new ItemStack(dokuken, 16));
        walled.tick(5);
        // The player is moved one lower and one nearer the origin than the stuck blade, on the
        // open side of the wall at z 4.
        walled.player.m_6034_(stuck.m_20185_(), stuck.m_20186_() - 1, stuck.m_20189_() - 1);
        walled.level.tick();
        assertTrue(stuck.m_213877_());
        assertTrue(walled.player.m_150109_().m_8020_(1).m_150930_(dokuken));
        assertEquals(1, walled.player.m_150109_().m_8020_(1).m_41613_());
    }

    @Test
    void kunaiIsThrownOnReleaseAfterTenTicks() {
        ThrowWorld world = new ThrowWorld();
        ItemStack kunai = new ItemStack(KUNAI.get());
        // Released after 9 ticks, nothing is thrown. Released after 10, the same stack goes out as
        // a kunai.
        assertTrue(world.holdAndRelease(kunai, 9).isEmpty());
        AbstractArrow thrown = (AbstractArrow) world.holdAndRelease(kunai, 10).get(0);
        assertEquals(2.5, thrown.m_20184_().length(), 1e-6);
        assertTrue(world.player.m_21205_().m_41619_());
        Monster mob = world.mobInPath(thrown);
        world.level.tick();
        // 20 minus 6.
        assertEquals(14, mob.m_21223_());
        // Saved and loaded, it keeps the worn stack, the dealt-damage flag and its pickup rule.
        ThrownKunai loaded = reload(world, thrown, THROWN_KUNAI.get());
        assertEquals(AbstractArrow.Pickup.ALLOWED, loaded.f_36705_);
        CompoundTag tag = loaded.saveWithoutId(new CompoundTag());
        assertTrue(tag.m_128471_("DealtDamage"));
        // The wear is read through the nested KunaiItem and tag compounds of the saved entity.
        assertEquals(2, tag.m_128469_("KunaiItem").m_128469_("tag").m_128451_("Damage"));

        // In creative the stack stays unworn, and the kunai is for creative pickup only.
        world.player.setCreative(true);
        ItemStack kept = new ItemStack(KUNAI.get());
        AbstractArrow creative = (AbstractArrow) world.holdAndRelease(kept, 10).get(0);
        assertSame(kept, world.player.m_21205_());
        assertEquals(0, kept.m_41773_());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, creative.f_36705_);

        // One point from breaking, the use is refused.
        ItemStack worn = new ItemStack(KUNAI.get());
        worn.m_41721_(worn.m_41776_() - 1);
        world.use(worn);
        // The use is not started at all, so there is nothing to release.
        assertFalse(world.player.m_6117_());
    }

    @Test
    void fundotsubuteScattersTwelveStones() {
        ThrowWorld world = new ThrowWorld().walled();
        Item item = FUNDOTSUBUTE.get();
        ItemStack stack = new ItemStack(item, 16);
        // One use in the walled world costs one item and yields all the stones.
        List<Entity> stones = world.use(stack);
        assertEquals(15, stack.m_41613_());
        // Twelve distinct x velocities, so no two stones share a path.
        assertEquals(12, stones.stream().map(s -> s.m_20184_().x).distinct().count());
        for (Entity stone : stones) {
            assertSame(FUNDO_TSUBUTE_PROJECTILE.get(), stone.m_6095_());
            assertEquals(1.5, stone.m_20184_().length(), 1e-6);
            // A dot product above 0.8 keeps each stone within about 37 degrees of the look
            // direction, since acos 0.8 is about 36.9 degrees.
            assertTrue(stone.m_20184_().normalize().m_82526_(world.player.m_20154_()) > 0.8);
        }
        // The round-trip check alone; the returned copy is not used.
        reload(world, stones.get(0), FUNDO_TSUBUTE_PROJECTILE.get());
        // None sticks in the wall: each is gone on its hit.
        world.tick(5);
        assertTrue(stones.stream().allMatch(Entity::m_213877_));
        // Each tier at its last tick of flight, then past the last tier.
        assertEquals(4, damageOnTick(item, false, 3));
        assertEquals(3, damageOnTick(item, false, 6));
        assertEquals(2, damageOnTick(item, false, 15));
        assertEquals(1, damageOnTick(item, false, 16));
    }

    @Test
    void dispensersFireTheMatchingProjectileIntoAMob() {
        // This construction runs ModLoader.load before the Map.of below calls the items' get();
        // the world itself is not used.
        new ThrowWorld();
        // Map.of has no set iteration order; each item gets a new world, so the order does not
        // matter.
        Map<Item, EntityType<?>> types = Map.of(
                SHURIKEN.get(), SHURIKEN_PROJECTILE.get(),
                KASHAKEN.get(), KASHAKEN_PROJECTILE.get(),
                BO_SHURIKEN.get(), BO_SHURIKEN_PROJECTILE.get(),
                DOKUKEN.get(), DOKUKEN_PROJECTILE.get(),
                KUNAI.get(), THROWN_KUNAI.get(),
                FUNDOTSUBUTE.get(), FUNDO_TSUBUTE_PROJECTILE.get());
        for (Item item : types.keySet()) {
            ThrowWorld world = new ThrowWorld();
            // Two items: the first dispense leaves 1, the second empties the slot, and a third
            // fires nothing.
            ItemStack stack = new ItemStack(item, 2);
            List<Entity> fired = world.dispense(stack);
            Monster mob = world.mobInPath(fired.get(0));
            assertEquals(1, stack.m_41613_());
            // The fundotsubute fires 12 stones for one item; every other item fires one
            // projectile.
            assertEquals(item == FUNDOTSUBUTE.get() ? 12 : 1, fired.size());
            for (Entity projectile : fired) {
                assertSame(types.get(item), projectile.m_6095_());
                // Each projectile starts at the centre of the block east of the dispenser at the
                // origin.
                assertEquals(0, projectile.m_20182_().m_82546_(new Vec3(1.5, 0.5, 0.5)).length(), 1e-9);
                assertEquals(1.5, projectile.m_20184_().length(), 1e-6);
                assertTrue(projectile.m_20184_().normalize().f_82479_ > 0.8);
            }
            world.level.tick();
            // Ownerless base damage.
            float damage = item == KASHAKEN.get() ? 7 : item == FUNDOTSUBUTE.get() ? 4 : 6;
            // The item name is the failure message, so a failure shows which item broke the rule.
            assertEquals(20 - damage, mob.m_21223_(), item.toString());
            // Once its slot is empty it fires nothing more.
            world.dispense(stack);
            assertTrue(stack.m_41619_());
            assertTrue(world.dispense(stack).isEmpty(), item.toString());
        }
    }

    /** A fresh entity of the type loaded from the entity's tag, which it saves again. */
    private static <T extends Entity> T reload(ThrowWorld world, Entity entity, EntityType<T> type) {
        // The fresh entity is built and loaded but never added to the level; callers add it
        // themselves if they need it.
        CompoundTag saved = entity.saveWithoutId(new CompoundTag());
        T fresh = type.m_20615_(world.level);
        fresh.load(saved);
        assertEquals(saved, fresh.saveWithoutId(new CompoundTag()));
        return fresh;
    }

    @Test
    void loyalShurikenReturnsToItsOwnerAlsoAfterALoad() {
        ThrowWorld world = new ThrowWorld().walled();
        ItemStack stack = new ItemStack(SHURIKEN.get());
        CompoundTag enchantments = new CompoundTag();
        // Loyalty level 2, written straight into the stack's Enchantments compound.
        enchantments.m_128405_("minecraft:loyalty", 2);
        stack.m_41784_().m_128365_("Enchantments", enchantments);
        Entity loyal = world.throwOne(stack);
        world.tick(5);
        // The squared distance to the player while the shuriken is stuck in the wall after 5
        // ticks.
        double stuckAt = loyal.m_20182_().m_82557_(world.player.m_146892_());
        world.tick(10);
        // Ten ticks later that squared distance must be under half of it, so the shuriken has
        // moved back toward the player.
        assertTrue(loyal.m_20182_().m_82557_(world.player.m_146892_()) < stuckAt / 2);

        // Loaded, it keeps its item (so its loyalty) and dealt-damage flag: it returns at once.
        ShurikenProjectileEntity loaded = reload(world, loyal, SHURIKEN_PROJECTILE.get());
        loyal.m_146870_();
        // The loaded copy is added only after the original has gone through m_146870_.
        world.level.m_7967_(loaded);
        world.level.tick();
        // The counter reaches 1 on the first tick, because the loaded dealt-damage flag starts the
        // return at once.
        assertEquals(1, loaded.clientSideReturnTridentTickCount);
        // Back at its owner, it is caught.
        world.tick(20);
        assertTrue(loaded.m_213877_());
        assertTrue(world.player.m_21205_().m_150930_(SHURIKEN.get()));
    }

    /** A seeded server level with a hovering player at the origin, looking along +z. */
    static class ThrowWorld {
        /**
         * A fixed seed of 7 in every world, so random outcomes such as the poison rolls repeat
         * from run to run.
         */
        final ServerLevel level = new ServerLevel(7L);
        final ServerPlayer player = new ServerPlayer(level);

        ThrowWorld() {
            ModLoader.load(Dist.DEDICATED_SERVER);
            player.m_20242_(true);
            level.m_7967_(player);
        }

        /** The Dahou manual carried through a tick sets the player's DahouManualActive flag. */
        ThrowWorld withDahou() {
            // The manual goes into inventory index 1, and one tick runs so the flag is set before
            // any throw.
            player.m_150109_().m_6836_(1, new ItemStack(DAHOU_MANUAL.get()));
            level.tick();
            return this;
        }

        /** A stone wall across z = 4. */
        ThrowWorld walled() {
            // The wall is 9 blocks wide (x -4 to 4) and 10 high (y -4 to 5), in the plane z = 4.
            for (int x = -4; x <= 4; x++) {
                for (int y = -4; y <= 5; y++) {
                    level.m_7731_(new BlockPos(x, y, 4), Blocks.STONE.m_49966_(), 3);
                }
            }
            return this;
        }

        void tick(int ticks) {
            for (int i = 0; i < ticks; i++) {
                level.tick();
            }
        }

        /**
         * This works only when the action appends its new entities to the end of the list and
         * removes nothing. They are then the entries past the old size. They are copied out
         * because subList is only a view of the list.
         */
        List<Entity> spawnedBy(Runnable action) {
            int before = level.getEntities().size();
            action.run();
            return new ArrayList<>(level.getEntities().subList(before, level.getEntities().size()));
        }

        List<Entity> use(ItemStack stack) {
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            return spawnedBy(() -> player.useItem(InteractionHand.MAIN_HAND));
        }

        Entity throwOne(ItemStack stack) {
            // Throws IndexOutOfBoundsException if the use added nothing.
            return use(stack).get(0);
        }

        /** Fires the stack from a dispenser at the origin, facing east. */
        List<Entity> dispense(ItemStack stack) {
            BlockPos pos = new BlockPos(0, 0, 0);
            level.m_7731_(pos, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
            // A stack that is already empty yields an empty list, as the dispenser test expects.
            return spawnedBy(() -> DispenserBlock.dispense(level, pos, stack));
        }

        List<Entity> holdAndRelease(ItemStack stack, int ticks) {
            use(stack);
            tick(ticks);
            // Only what the release adds is returned; anything added by use or during the ticks is
            // not included.
            return spawnedBy(player::releaseUsingItem);
        }

        /** A hovering mob (20 health) standing across the projectile's next step. */
        Monster mobInPath(Entity projectile) {
            // Half a step ahead of the projectile: at 1.6 along +z, that point is 0.8 in front of
            // it.
            Vec3 at = projectile.m_20182_().m_82549_(projectile.m_20184_().m_82490_(0.5));
            Monster mob = new Monster(Monster.TYPE, level);
            mob.m_20242_(true);
            // The mob is set 0.9 below that point, so the point falls within its height.
            mob.m_6034_(at.x, at.y - 0.9, at.z);
            level.m_7967_(mob);
            return mob;
        }
    }
}
