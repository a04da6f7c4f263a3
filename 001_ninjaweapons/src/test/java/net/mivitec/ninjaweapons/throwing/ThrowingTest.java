package net.mivitec.ninjaweapons.throwing;

import static net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities.*;
import static net.mivitec.ninjaweapons.item.NinjaWeaponsItems.*;
import static net.mivitec.ninjaweapons.throwing.ThrowWorld.damageOnTick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.ThrownKunai;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stats;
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
import org.junit.jupiter.api.Test;

/** The throwing weapons, from a player's use or a dispenser to a mob's health. */
class ThrowingTest {

    /**
     * Shared by the four blades: one projectile of its type, owned by the player, at its speed
     * (faster with Dahou); one item used (none in creative) and the use stat; its hit deals its
     * damage (more with Dahou), halved after 20 ticks of flight (40 with Dahou).
     */
    private static void throwsAndHits(Item item, EntityType<?> type, float speed, float damage, float dahouSpeed,
            float dahouDamage) {
        ThrowWorld world = new ThrowWorld();
        ItemStack stack = new ItemStack(item, 16);
        Entity thrown = world.throwOne(stack);
        assertSame(type, thrown.m_6095_());
        assertSame(world.player, ((Projectile) thrown).m_19749_());
        assertEquals(speed, thrown.m_20184_().length(), 1e-6);
        assertEquals(15, stack.m_41613_());
        assertEquals(1, world.player.stats.get(Stats.f_12982_.m_12902_(item)));
        world.player.setCreative(true);
        world.throwOne(stack);
        assertEquals(15, stack.m_41613_());

        assertEquals(dahouSpeed, new ThrowWorld().withDahou().throwOne(new ItemStack(item)).m_20184_().length(), 1e-6);
        assertEquals(damage, damageOnTick(item, false, 20));
        assertEquals(damage / 2, damageOnTick(item, false, 21));
        assertEquals(dahouDamage, damageOnTick(item, true, 40));
        assertEquals(dahouDamage / 2, damageOnTick(item, true, 41));
    }

    private static long particles(ThrowWorld world, ParticleOptions type) {
        return world.level.particles.stream().filter(p -> p.options() == type).count();
    }

    @Test
    void shuriken() {
        throwsAndHits(SHURIKEN.get(), SHURIKEN_PROJECTILE.get(), 1.6F, 6, 2.0F, 8);
        // A full hit: event 84 reaches the shuriken's m_7822_ (five crit particles); it is gone.
        ThrowWorld world = new ThrowWorld();
        Entity shuriken = world.throwOne(new ItemStack(SHURIKEN.get()));
        Monster mob = world.mobInPath(shuriken);
        world.level.tick();
        assertEquals(14, mob.m_21223_());
        assertTrue(world.level.entityEvents.contains(new Level.EntityEvent(shuriken, (byte) 84)));
        assertEquals(5, particles(world, ParticleTypes.f_123797_));
        assertTrue(shuriken.m_213877_());
    }

    @Test
    void kashakenBurnsAndIsHalvedOnlyForAPlayer() {
        Item kashaken = KASHAKEN.get();
        throwsAndHits(kashaken, KASHAKEN_PROJECTILE.get(), 1.45F, 7, 1.80F, 9);
        ThrowWorld world = new ThrowWorld();
        Entity thrown = world.throwOne(new ItemStack(kashaken));
        world.tick(10);
        assertTrue(particles(world, ParticleTypes.f_123744_) > 0);
        Monster mob = world.mobInPath(thrown);
        world.level.tick();
        // 6 seconds of fire, one tick of it already burnt by the mob's own tick.
        assertEquals(6 * 20 - 1, mob.m_20094_());

        // From a dispenser (no owner) a late hit is not halved.
        BlockPos pos = new BlockPos(0, 10, 0);
        world.level.m_7731_(pos, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        Entity dispensed = world.spawnedBy(() -> DispenserBlock.dispense(world.level, pos, new ItemStack(kashaken))).get(0);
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

        // Poison I for 160 ticks at 50%, poison II at 10%: the seeded level repeats the draws, and
        // 30 hits show none, I and II (the mob's tick has already counted one tick off).
        ThrowWorld world = new ThrowWorld();
        Set<Integer> amplifiers = new TreeSet<>();
        for (int i = 0; i < 30; i++) {
            Monster mob = world.mobInPath(world.throwOne(new ItemStack(dokuken)));
            world.level.tick();
            MobEffectInstance poison = mob.m_21124_(MobEffects.f_19614_);
            amplifiers.add(poison == null ? -1 : poison.m_19564_());
            assertTrue(poison == null || poison.m_19557_() == 159);
            mob.m_146870_();
        }
        assertEquals(Set.of(-1, 0, 1), amplifiers);
    }

    @Test
    void kunaiIsThrownOnReleaseAfterTenTicks() {
        ThrowWorld world = new ThrowWorld();
        ItemStack kunai = new ItemStack(KUNAI.get());
        assertTrue(world.holdAndRelease(kunai, 9).isEmpty());
        ThrownKunai thrown = (ThrownKunai) world.holdAndRelease(kunai, 10).get(0);
        assertEquals(2.5, thrown.m_20184_().length(), 1e-6);
        assertTrue(world.player.m_21205_().m_41619_());
        Monster mob = world.mobInPath(thrown);
        world.level.tick();
        assertEquals(14, mob.m_21223_());
        // Saved and loaded, it keeps the worn stack and the dealt-damage flag.
        CompoundTag tag = reload(world, thrown, THROWN_KUNAI.get()).saveWithoutId(new CompoundTag());
        assertTrue(tag.m_128471_("DealtDamage"));
        assertEquals(2, tag.m_128469_("KunaiItem").m_128469_("tag").m_128451_("Damage"));

        // In creative the stack stays unworn, and the kunai is for creative pickup only.
        world.player.setCreative(true);
        ItemStack kept = new ItemStack(KUNAI.get());
        ThrownKunai creative = (ThrownKunai) world.holdAndRelease(kept, 10).get(0);
        assertSame(kept, world.player.m_21205_());
        assertEquals(0, kept.m_41773_());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, creative.f_36705_);

        // One point from breaking, the use is refused.
        ItemStack worn = new ItemStack(KUNAI.get());
        worn.m_41721_(worn.m_41776_() - 1);
        world.use(worn);
        assertFalse(world.player.m_6117_());
    }

    @Test
    void fundotsubuteScattersTwelveStones() {
        ThrowWorld world = new ThrowWorld().walled();
        Item item = FUNDOTSUBUTE.get();
        ItemStack stack = new ItemStack(item, 16);
        List<Entity> stones = world.use(stack);
        assertEquals(15, stack.m_41613_());
        assertEquals(12, stones.stream().map(s -> s.m_20184_().x).distinct().count());
        for (Entity stone : stones) {
            assertSame(FUNDO_TSUBUTE_PROJECTILE.get(), stone.m_6095_());
            assertEquals(1.5, stone.m_20184_().length(), 1e-6);
            assertTrue(stone.m_20184_().normalize().m_82526_(world.player.m_20154_()) > 0.8);
        }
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
        new ThrowWorld();
        Map<Item, EntityType<?>> types = Map.of(
                SHURIKEN.get(), SHURIKEN_PROJECTILE.get(),
                KASHAKEN.get(), KASHAKEN_PROJECTILE.get(),
                BO_SHURIKEN.get(), BO_SHURIKEN_PROJECTILE.get(),
                DOKUKEN.get(), DOKUKEN_PROJECTILE.get(),
                KUNAI.get(), THROWN_KUNAI.get(),
                FUNDOTSUBUTE.get(), FUNDO_TSUBUTE_PROJECTILE.get());
        BlockPos pos = new BlockPos(0, 0, 0);
        for (Item item : types.keySet()) {
            ThrowWorld world = new ThrowWorld();
            world.level.m_7731_(pos, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
            Monster mob = world.mob(new Vec3(4.5, 0, 0.5));
            ItemStack stack = new ItemStack(item, 2);
            List<Entity> fired = world.spawnedBy(() -> DispenserBlock.dispense(world.level, pos, stack));
            assertEquals(1, stack.m_41613_());
            assertEquals(item == FUNDOTSUBUTE.get() ? 12 : 1, fired.size());
            for (Entity projectile : fired) {
                assertSame(types.get(item), projectile.m_6095_());
                assertEquals(0, projectile.m_20182_().m_82546_(new Vec3(1.5, 0.5, 0.5)).length(), 1e-9);
                assertEquals(1.5, projectile.m_20184_().length(), 1e-6);
                assertTrue(projectile.m_20184_().normalize().f_82479_ > 0.8);
            }
            world.tick(5);
            // Ownerless base damage; the stones hit within 3 ticks.
            float damage = item == KASHAKEN.get() ? 7 : item == FUNDOTSUBUTE.get() ? 4 : 6;
            assertEquals(20 - damage, mob.m_21223_(), item.toString());
        }
    }

    private static ItemStack loyalShuriken() {
        ItemStack stack = new ItemStack(SHURIKEN.get(), 4);
        CompoundTag enchantments = new CompoundTag();
        enchantments.m_128405_("minecraft:loyalty", 2);
        stack.m_41784_().m_128365_("Enchantments", enchantments);
        return stack;
    }

    private static double toOwner(ThrowWorld world, Entity thrown) {
        return thrown.m_20182_().m_82546_(world.player.m_146892_()).length();
    }

    /** Saves the entity, loads the tag into a fresh one of its type, which saves the same tag. */
    private static <T extends Entity> T reload(ThrowWorld world, Entity entity, EntityType<T> type) {
        CompoundTag saved = entity.saveWithoutId(new CompoundTag());
        T fresh = type.m_20615_(world.level);
        fresh.load(saved);
        assertEquals(saved, fresh.saveWithoutId(new CompoundTag()));
        return fresh;
    }

    @Test
    void loyalShurikenReturnsToItsOwnerAlsoAfterALoad() {
        ThrowWorld world = new ThrowWorld().walled();
        AbstractArrow plain = (AbstractArrow) world.throwOne(new ItemStack(SHURIKEN.get()));
        Entity loyal = world.throwOne(loyalShuriken());
        world.tick(5);
        double stuckAt = toOwner(world, loyal);
        world.tick(10);
        assertTrue(plain.isInGround());
        assertTrue(toOwner(world, loyal) < stuckAt - 1);

        // Loaded into a fresh entity it keeps its item (so its loyalty) and its dealt-damage flag:
        // it returns from its first tick.
        ShurikenProjectileEntity loaded = reload(world, loyal, SHURIKEN_PROJECTILE.get());
        loyal.m_146870_();
        world.level.m_7967_(loaded);
        world.level.tick();
        assertEquals(1, loaded.clientSideReturnTridentTickCount);
    }
}
