/*
 * Tests what each ninja manual does while it sits in main inventory slot 20, with the mod loaded
 * before every test on a new level with a stone floor. player() puts the manual in that slot, or
 * no manual when given null, and dropManual() empties the slot to end an effect. The tests step
 * level.tick() and then read an attribute value, an effect or a stored flag. They compare a
 * carrier with a player who has no manual, or with the same player once the manual is gone. Base
 * values are 0.1 for speed and 1.0 for swim speed.
 */
package net.mivitec.ninjaweapons.manual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each manual works from the inventory through its FORGE-bus handler, which the loaded mod
 * registered: the level's tick posts the player tick events, hurt and landing post theirs.
 */
class NinjaWeaponsManualTest {
    // A main slot off the hotbar: the manual is carried, not held.
    private static final int MANUAL_SLOT = 20;

    /**
     * This is replaced in each setup, so entities never carry from one test to the next.
     */
    private ServerLevel level;

    @BeforeEach
    void loadModOnAStoneFloor() {
        // The mod is loaded again before every test, not once per class.
        ModLoader.load(Dist.DEDICATED_SERVER);
        level = new ServerLevel(1L);
        // Stone at y = 0, so walkers stand at y = 1.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-12, 0, -12), new BlockPos(12, 0, 12))) {
            level.m_7731_(pos, Blocks.STONE.m_49966_(), 3);
        }
    }

    private ServerPlayer player(double x, double y, double z, RegistryObject<Item> manual) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        // With null the player carries nothing and serves as the comparison.
        if (manual != null) {
            player.m_150109_().m_6836_(MANUAL_SLOT, new ItemStack(manual.get()));
        }
        return player;
    }

    /**
     * The slot is emptied rather than the stack moved, so the next tick sees no manual.
     */
    private static void dropManual(Player player) {
        player.m_150109_().m_6836_(MANUAL_SLOT, ItemStack.f_41583_);
    }

    private <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            level.tick();
        }
    }

    /**
     * This reads the attribute's value with modifiers applied, so the 0.12, 0.13 and 0.3 checks
     * show what each manual adds to 0.1.
     */
    private static double speed(Player player) {
        return player.m_21051_(Attributes.f_22279_).m_22135_();
    }

    private static double swimSpeed(Player player) {
        return player.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_();
    }

    @Test
    void suitonSpeedsSwimmingOnlyInWater() {
        level.m_7731_(new BlockPos(0, 1, 0), Blocks.WATER.m_49966_(), 3);
        ServerPlayer player = player(0.5, 1, 0.5, NinjaWeaponsItems.SUITON_MANUAL);
        ServerPlayer without = player(0.5, 1, 0.5, null);
        level.tick();
        assertTrue(player.m_20069_());
        // A single water block at (0, 1, 0) holds the player. The carrier gets 1.75 and the player
        // without a manual keeps 1.0.
        assertEquals(1.75, swimSpeed(player), 1e-9);
        assertEquals(1.0, swimSpeed(without), 1e-9);

        player.m_6034_(3.5, 1, 0.5); // out onto dry stone
        level.tick();
        assertEquals(1.0, swimSpeed(player), 1e-9);

        player.m_6034_(0.5, 1, 0.5);
        level.tick();
        assertEquals(1.75, swimSpeed(player), 1e-9);
        dropManual(player);
        level.tick();
        assertEquals(1.0, swimSpeed(player), 1e-9);
    }

    @Test
    void katonSpeedsNearFireForAHundredTicksAfter() {
        ServerPlayer player = player(0.5, 1, 0.5, NinjaWeaponsItems.KATON_MANUAL);
        // Fire in block x 7 gives nothing and fire in x 6 gives the boost, so the range ends
        // between those two.
        level.m_7731_(new BlockPos(7, 1, 0), Blocks.f_50083_.m_49966_(), 3); // out of range
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);

        BlockPos fire = new BlockPos(6, 1, 0);
        level.m_7731_(fire, Blocks.f_50083_.m_49966_(), 3);
        level.tick();
        assertEquals(0.12, speed(player), 1e-9);
        level.m_7731_(fire, Blocks.AIR.m_49966_(), 3);
        // After the fire is removed the boost lasts 100 more ticks and is gone on the 101st.
        ticks(100);
        assertEquals(0.12, speed(player), 1e-9);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);

        // The other fire block; dropping the manual ends the boost at once.
        BlockPos other = new BlockPos(0, 1, -6);
        // This block is at z -6, the same distance away as the x 6 fire, now along the other axis.
        level.m_7731_(other, Blocks.f_49991_.m_49966_(), 3);
        level.tick();
        assertEquals(0.12, speed(player), 1e-9);
        level.m_7731_(other, Blocks.AIR.m_49966_(), 3);
        dropManual(player);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);

        // Picked up again, no time is left over; a burning mob 5 blocks off brings it back.
        player.m_150109_().m_6836_(MANUAL_SLOT, new ItemStack(NinjaWeaponsItems.KATON_MANUAL.get()));
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);
        Monster mob = spawn(Monster.TYPE, 5.5, 1, 0.5);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);
        // The mob 5 blocks off adds nothing until this call; then the next tick brings the boost
        // back.
        mob.m_20254_(10);
        level.tick();
        assertEquals(0.12, speed(player), 1e-9);
    }

    @Test
    void dahouFlagsThePlayerWhileCarried() {
        ServerPlayer player = player(0.5, 1, 0.5, NinjaWeaponsItems.DAHOU_MANUAL);
        level.tick();
        assertTrue(player.getPersistentData().m_128471_("DahouManualActive"));

        dropManual(player);
        level.tick();
        // After the drop the key is still present but reads false.
        assertTrue(player.getPersistentData().m_128441_("DahouManualActive"));
        assertFalse(player.getPersistentData().m_128471_("DahouManualActive"));
    }

    @Test
    void ansatsuDoublesAHitFromBehind() {
        // Yaw 0 faces +z, so a mob at the origin turns its back on a player toward -z.
        ServerPlayer player = player(0.5, 1, -1.5, NinjaWeaponsItems.ANSATSU_MANUAL);
        ServerPlayer without = player(0.5, 1, -1.5, null);
        // With attack damage 6, a hit from behind takes 20 to 8 (12 damage) and a hit from the
        // front takes 20 to 14, the same as from the player without a manual.
        player.m_21051_(Attributes.f_22281_).m_22100_(6.0);
        without.m_21051_(Attributes.f_22281_).m_22100_(6.0);
        Monster facingAway = spawn(Monster.TYPE, 0.5, 1, 0.5);
        Monster facingPlayer = spawn(Monster.TYPE, 0.5, 1, 0.5);
        facingPlayer.m_146922_(180.0F);
        Monster hitByOther = spawn(Monster.TYPE, 0.5, 1, 0.5);
        // A yaw past 180 that has turned a full circle faces away the same.
        Monster turnedFullCircle = spawn(Monster.TYPE, 0.5, 1, 0.5);
        turnedFullCircle.m_146922_(360.0F);

        assertTrue(player.attack(turnedFullCircle));
        assertEquals(8.0F, turnedFullCircle.m_21223_());
        assertTrue(player.attack(facingAway));
        assertTrue(player.attack(facingPlayer));
        assertTrue(without.attack(hitByOther));
        assertEquals(8.0F, facingAway.m_21223_());
        assertEquals(14.0F, facingPlayer.m_21223_());
        assertEquals(14.0F, hitByOther.m_21223_());
    }

    @Test
    void hishingyouTakesSevenBlocksOffAFall() {
        // Falls to y 1: the carrier falls 14 blocks and takes 14 - 7 - 3 = 4, the plain player
        // takes 14 - 3 = 11, and tenBlocks takes 10 - 7 - 3 = 0.
        ServerPlayer carrier = player(0.5, 15, 0.5, NinjaWeaponsItems.HISHINGYOU_MANUAL);
        ServerPlayer plain = player(3.5, 15, 0.5, null);
        ServerPlayer tenBlocks = player(6.5, 11, 0.5, NinjaWeaponsItems.HISHINGYOU_MANUAL);
        ticks(60);
        assertTrue(carrier.m_20096_() && plain.m_20096_() && tenBlocks.m_20096_());
        assertEquals(16.0F, carrier.m_21223_());
        assertEquals(9.0F, plain.m_21223_());
        assertEquals(20.0F, tenBlocks.m_21223_());
    }

    @Test
    void entonSpeedsNearCloudsAndClearsBlindness() {
        ServerPlayer player = player(0.5, 1, 0.5, NinjaWeaponsItems.ENTON_MANUAL);
        // An effect added for 200 ticks is gone after one tick with the manual.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
        level.tick();
        assertNull(player.m_21124_(MobEffects.f_19610_));
        assertEquals(0.1, speed(player), 1e-9);

        Entity smoke = spawn(NinjaWeaponsEntities.SMOKE_EFFECT.get(), 5.5, 1, 0.5);
        level.tick();
        // A smoke entity 5 blocks off adds 0.03. Once it is removed the boost holds for 100 ticks
        // and ends on the next.
        assertEquals(0.13, speed(player), 1e-9);
        smoke.m_146870_();
        ticks(100);
        assertEquals(0.13, speed(player), 1e-9);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);

        // The black cloud 5 blocks off brings the boost back, and the effect added again is
        // removed again.
        spawn(NinjaWeaponsEntities.BLACK_EFFECT.get(), 0.5, 1, 5.5);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
        level.tick();
        assertEquals(0.13, speed(player), 1e-9);
        assertNull(player.m_21124_(MobEffects.f_19610_));

        // Dropped: the boost ends and the black cloud's blindness stays.
        dropManual(player);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);
        assertNotNull(player.m_21124_(MobEffects.f_19610_));
    }

    @Test
    void onmitsuTriplesSpeedWhileSneaking() {
        ServerPlayer player = player(0.5, 1, 0.5, NinjaWeaponsItems.ONMITSU_MANUAL);
        ServerPlayer without = player(3.5, 1, 0.5, null);
        player.setShiftKeyDown(true);
        without.setShiftKeyDown(true);
        level.tick();
        // Sneaking triples the base, 3 × 0.1 = 0.3, and only for the carrier.
        assertEquals(0.3, speed(player), 1e-9);
        assertEquals(0.1, speed(without), 1e-9);

        player.setShiftKeyDown(false);
        level.tick();
        assertEquals(0.1, speed(player), 1e-9);
    }
}
