package net.mivitec.ninjaweapons.melee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A held sword's damage and speed reach the player's attributes (a bare hand deals 1 and swings at
 * 4 in the stand-in), and an attack hurts a mob by the player's attack damage.
 */
class NinjaWeaponsSwordTest {
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    private void hold(ItemStack main, ItemStack off) {
        level = new ServerLevel(1L);
        player = new ServerPlayer(level);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, main);
        player.m_21008_(InteractionHand.OFF_HAND, off);
    }

    private double damage() {
        return player.m_21051_(Attributes.f_22281_).m_22135_();
    }

    private double speed() {
        return player.m_21051_(Attributes.f_22283_).m_22135_();
    }

    /** A fresh mob's health lost to one attack by the player. */
    private float hit() {
        Monster mob = new Monster(Monster.TYPE, level);
        level.m_7967_(mob);
        float before = mob.m_21223_();
        assertTrue(player.attack(mob));
        return before - mob.m_21223_();
    }

    @Test
    void ninjaSwordGetsItsBonusWhileTheOffHandIsEmpty() {
        Item sword = NinjaWeaponsItems.NINJA_SWORD.get();
        hold(new ItemStack(sword), ItemStack.f_41583_);
        for (int i = 0; i < 3; i++) {
            level.tick();
        }
        // 1 + 3 + the tier's 2, then +3 on top (once, however many ticks); 4 - 1.6, then +0.4
        assertEquals(9.0, damage(), 1e-6);
        assertEquals(2.8, speed(), 1e-6);
        assertEquals(9.0F, hit(), 1e-5);

        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(NinjaWeaponsItems.TESSEN.get()));
        level.tick();
        assertEquals(6.0, damage(), 1e-6);
        assertEquals(2.4, speed(), 1e-6);

        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        level.tick();
        assertEquals(9.0, damage(), 1e-6);

        // Another sword in the main hand: the bonus goes with the ninja sword's own modifiers.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.SAI.get()));
        level.tick();
        assertEquals(3.0, damage(), 1e-6);
        assertEquals(2.8, speed(), 1e-6);

        // On a client the handler adds nothing.
        Player client = new Player(new ClientLevel()) {
        };
        client.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, client));
        assertEquals(1.0, client.m_21051_(Attributes.f_22281_).m_22135_(), 1e-6);
    }

    private void sword(RegistryObject<Item> item, double damage, double speed, int durability) {
        ItemStack stack = new ItemStack(item.get());
        assertEquals(durability, stack.m_41776_(), item.getId().toString());
        hold(stack, ItemStack.f_41583_);
        level.tick();
        assertEquals(damage, damage(), 1e-6, item.getId().toString());
        assertEquals(speed, speed(), 1e-6, item.getId().toString());
        assertEquals((float) damage, hit(), 1e-5, item.getId().toString());
    }

    @Test
    void eachSwordHitsAMobForItsAttackDamage() {
        // damage: 1 + the constructor's bonus + the tier's; speed: 4 + the constructor's value;
        // durability from the Properties each constructor builds.
        sword(NinjaWeaponsItems.SAI, 1 + 0 + 2, 4 - 1.2, 512);
        sword(NinjaWeaponsItems.JITTE, 1 + 1 + 2, 4 - 1.8, 512);
        sword(NinjaWeaponsItems.TEKKOUKAGI, 1 + 0 + 2, 4 - 1.2, 512);
        sword(NinjaWeaponsItems.TAKEYARI, 1 + 0 + 1, 4 - 2.8, 256);
        sword(NinjaWeaponsItems.BOKKEN, 1 + 0 + 0, 4 - 2.4, 256);
    }
}
