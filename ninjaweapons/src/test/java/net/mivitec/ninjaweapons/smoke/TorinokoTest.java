package net.mivitec.ninjaweapons.smoke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.entity.custom.BlackEffectEntity;
import net.mivitec.ninjaweapons.entity.custom.SmokeEffectEntity;
import net.mivitec.ninjaweapons.entity.custom.TorinokoBlackProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.TorinokoProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.mivitec.ninjaweapons.particle.NinjaWeaponsParticles;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Smoke bombs in the stand-in world: a player throws one at a mob 5 blocks ahead (yaw 0 faces +z),
 * the bomb bursts on the mob, and its cloud blinds the mob and makes it lose its target. On a
 * client level a hit draws the cloud itself and spawns nothing.
 */
class TorinokoTest {
    private ServerLevel level;
    private ServerPlayer thrower;
    private ServerPlayer carrier;
    private Monster mob;
    private Monster farMob;

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /** The thrower at the origin, a carrier of the enton manual beside it, a mob ahead, one far off. */
    private void world() {
        level = new ServerLevel(7L);
        thrower = player(0.5);
        carrier = player(2.5);
        carrier.m_150109_().f_35974_.set(20, new ItemStack(NinjaWeaponsItems.ENTON_MANUAL.get()));
        mob = monster(0.5, 5.5);
        farMob = monster(20.5, 5.5);
    }

    private ServerPlayer player(double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 0, 0.5);
        player.m_20242_(true);
        level.m_7967_(player);
        return player;
    }

    /** A mob hunting the thrower: target, attack-target memory, and (after its tick) its target goal. */
    private Monster monster(double x, double z) {
        Monster monster = Monster.TYPE.m_20615_(level);
        monster.m_6034_(x, 0, z);
        monster.m_20242_(true);
        level.m_7967_(monster);
        monster.m_6710_(thrower);
        monster.m_6274_().setMemory(MemoryModuleType.f_26372_, thrower);
        return monster;
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private long particles(ParticleOptions type) {
        return level.particles.stream().filter(p -> p.options() == type).count();
    }

    private int blindness(LivingEntity entity) {
        MobEffectInstance effect = entity.m_21124_(MobEffects.f_19610_);
        return effect == null ? 0 : effect.m_19557_();
    }

    private static void assertVelocity(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.x, 1e-9);
        assertEquals(y, v.y, 1e-9);
        assertEquals(z, v.z, 1e-9);
    }

    @Test
    void torinokoBurstsIntoSmokeThatBlindsAndMakesMobsLoseTheirTarget() {
        smokeBomb(NinjaWeaponsItems.TORINOKO.get(), TorinokoProjectileEntity.class, SmokeEffectEntity.class,
                NinjaWeaponsParticles.SMOKE_CLOUD_PARTICLES.get(), 20);
    }

    @Test
    void torinokoBlackBurstsIntoBlackSmokeThatBlindsLonger() {
        smokeBomb(NinjaWeaponsItems.TORINOKO_BLACK.get(), TorinokoBlackProjectileEntity.class, BlackEffectEntity.class,
                NinjaWeaponsParticles.BLACK_CLOUD_PARTICLES.get(), 60);
    }

    private void smokeBomb(Item bomb, Class<? extends ThrowableItemProjectile> projectileType,
            Class<? extends ThrowableItemProjectile> cloudType, ParticleOptions cloudParticle, int blindTicks) {
        world();
        Item other = bomb == NinjaWeaponsItems.TORINOKO.get() ? NinjaWeaponsItems.TORINOKO_BLACK.get() : NinjaWeaponsItems.TORINOKO.get();
        level.tick();
        assertEquals(1, mob.f_21345_.m_25386_().count(), "the mob's target goal runs while it has a target");

        // One throw: 1.5 along the look, one item used, both smoke bombs cooling down.
        thrower.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bomb, 5));
        thrower.m_150109_().f_35974_.set(1, new ItemStack(other, 5));
        thrower.useItem(InteractionHand.MAIN_HAND);
        List<? extends ThrowableItemProjectile> thrown = all(projectileType);
        assertEquals(1, thrown.size());
        ThrowableItemProjectile projectile = thrown.get(0);
        assertVelocity(0, 0, 1.5, projectile.m_20184_());
        assertSame(thrower, projectile.m_19749_());
        assertEquals(4, thrower.m_21205_().m_41613_());
        assertTrue(thrower.m_36335_().m_41519_(bomb));
        assertTrue(thrower.m_36335_().m_41519_(other));

        // It flies into the mob and bursts: a cloud entity where it hit, event 83 for the client,
        // which draws 250 cloud particles; the bomb is gone.
        int ticks = 0;
        while (!all(projectileType).isEmpty() && ticks++ < 20) {
            level.tick();
        }
        assertTrue(projectile.m_213877_());
        List<? extends ThrowableItemProjectile> clouds = all(cloudType);
        assertEquals(1, clouds.size());
        ThrowableItemProjectile cloud = clouds.get(0);
        assertTrue(cloud.m_20182_().m_82557_(mob.m_20182_()) < 3 * 3, "the cloud is where the bomb hit the mob");
        assertTrue(level.entityEvents.contains(new Level.EntityEvent(projectile, (byte) 83)));
        assertEquals(250, particles(cloudParticle));

        // The cloud's first tick: the mob is blinded and has lost its target, memory and goal; the
        // enton manual spares its carrier; the far mob is untouched.
        level.tick();
        assertEquals(blindTicks, blindness(mob));
        assertNull(mob.m_5448_());
        assertFalse(mob.m_6274_().getMemory(MemoryModuleType.f_26372_).isPresent());
        assertEquals(0, mob.f_21345_.m_25386_().count());
        assertEquals(blindTicks, blindness(thrower));
        assertEquals(0, blindness(carrier));
        assertSame(thrower, farMob.m_5448_());
        assertEquals(0, blindness(farMob));

        // The blindness is renewed while inside and the target stays lost; after 200 ticks the
        // cloud is gone, then the blindness runs out.
        while (cloud.f_19797_ < 199) {
            level.tick();
        }
        assertEquals(blindTicks, blindness(mob));
        assertNull(mob.m_5448_());
        assertEquals(0, mob.f_21345_.m_25386_().count());
        level.tick();
        assertTrue(all(cloudType).isEmpty());
        assertEquals(blindTicks - 1, blindness(mob));
        for (int i = 0; i < blindTicks - 1; i++) {
            level.tick();
        }
        assertEquals(0, blindness(mob));

        // Still cooling down: neither bomb throws, uses an item or restarts the wait.
        int before = level.getEntities().size();
        thrower.useItem(InteractionHand.MAIN_HAND);
        thrower.m_150109_().selected = 1;
        thrower.useItem(InteractionHand.MAIN_HAND);
        assertEquals(before, level.getEntities().size());
        assertEquals(4, thrower.m_150109_().f_35974_.get(0).m_41613_());
        assertEquals(5, thrower.m_21205_().m_41613_());

        // The wait, counted from the one throw, ends 400 ticks after it: the other bomb throws now.
        int thrownAt = 1;
        while (thrower.f_19797_ < thrownAt + 399) {
            level.tick();
        }
        assertTrue(thrower.m_36335_().m_41519_(other));
        level.tick();
        assertFalse(thrower.m_36335_().m_41519_(bomb));
        assertFalse(thrower.m_36335_().m_41519_(other));
        thrower.useItem(InteractionHand.MAIN_HAND);
        assertEquals(4, thrower.m_21205_().m_41613_());
        assertEquals(1, all(ThrowableItemProjectile.class).stream().filter(e -> e.m_7846_().m_150930_(other)).count());
    }

    @Test
    void sneakingThrowsUpToThreeFannedAtFifteenDegrees() {
        sneakingBurst(NinjaWeaponsItems.TORINOKO.get(), TorinokoProjectileEntity.class);
        sneakingBurst(NinjaWeaponsItems.TORINOKO_BLACK.get(), TorinokoBlackProjectileEntity.class);
    }

    private void sneakingBurst(Item bomb, Class<? extends ThrowableItemProjectile> projectileType) {
        world();
        thrower.setShiftKeyDown(true);
        thrower.m_146922_(90.0F);
        thrower.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(bomb, 5));
        thrower.useItem(InteractionHand.MAIN_HAND);
        List<? extends ThrowableItemProjectile> thrown = all(projectileType);
        assertEquals(3, thrown.size());
        assertEquals(2, thrower.m_21205_().m_41613_());
        // Yaw 90 looks along -x; the side shots turn 15 degrees each way about the vertical.
        double sin = 1.5 * Math.sin(Math.toRadians(15));
        double cos = 1.5 * Math.cos(Math.toRadians(15));
        assertVelocity(-1.5, 0, 0, thrown.get(0).m_20184_());
        assertVelocity(-cos, 0, -sin, thrown.get(1).m_20184_());
        assertVelocity(-cos, 0, sin, thrown.get(2).m_20184_());

        // Never more than the stack holds: two left, two thrown, the hand is empty.
        while (thrower.m_36335_().m_41519_(bomb)) {
            level.tick();
        }
        thrower.useItem(InteractionHand.MAIN_HAND);
        assertEquals(5, level.getEntities().stream().filter(projectileType::isInstance).count());
        assertTrue(thrower.m_21205_().m_41619_());
    }

    @Test
    void onTheClientAHitDrawsTheCloudAndSpawnsNothing() {
        ClientLevel client = new ClientLevel();
        Monster target = Monster.TYPE.m_20615_(client);
        target.m_6034_(0.5, 0, 5.5);
        client.m_7967_(target);
        TorinokoProjectileEntity projectile = NinjaWeaponsEntities.TORINOKO_PROJECTILE.get().m_20615_(client);
        projectile.m_6034_(0.5, 1, 0.5);
        projectile.m_20256_(new Vec3(0, 0, 1.5));
        client.m_7967_(projectile);
        for (int i = 0; i < 20 && !projectile.m_213877_(); i++) {
            projectile.m_8119_();
        }
        assertTrue(projectile.m_213877_());
        assertEquals(250, client.particles.stream()
                .filter(p -> p.options() == NinjaWeaponsParticles.SMOKE_CLOUD_PARTICLES.get()).count());
        assertEquals(List.of(target, projectile), client.getEntities());
        assertTrue(client.entityEvents.isEmpty());
    }
}
