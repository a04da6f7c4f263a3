/*
 * Triples a player's movement speed while they carry an Onmitsu manual and player.m_6047_() is
 * true, and drops the boost as soon as either condition fails. The static onPlayerTick, registered
 * on the FORGE bus, makes this choice each tick. It calls a helper that changes one shared
 * modifier directly through m_22118_ or m_22130_, instead of going through
 * AttributeModifierManager. There is no countdown, so nothing lingers after the condition ends.
 */
package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OnmitsuManualItem extends Item {
    private static final UUID SNEAK_SPEED_MODIFIER_UUID = UUID.fromString("ABCD1234-0001-0030-0002-FEDCBA123456");
    /**
     * MULTIPLY_TOTAL scales the final value by 1 + 2.0. For example, a movement speed of 0.1
     * becomes 0.3 while the modifier is applied.
     */
    private static final AttributeModifier SNEAK_SPEED_MODIFIER = new AttributeModifier(
            SNEAK_SPEED_MODIFIER_UUID,
            "Sneak Speed Boost",
            2.0D, // 200% speed boost (3x total speed)
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    public OnmitsuManualItem(Properties properties) {
        super(properties.m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.onmitsu_manual1"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.onmitsu_manual2"));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        // The check runs only when level.f_46443_ is false and the phase is START, once per tick.
        if (!level.f_46443_ && event.phase == TickEvent.Phase.START) {
            boolean hasOnmitsuManual = hasOnmitsuManualItem(player);

            if (hasOnmitsuManual && player.m_6047_()) {
                applySneakSpeedBoost(player);
            } else {
                // This branch runs on every tick without the boost condition. The m_22109_ guard
                // inside makes it do nothing once the modifier is gone.
                removeSneakSpeedBoost(player);
            }
        }
    }

    private static void applySneakSpeedBoost(Player player) {
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        if (movementSpeedAttribute != null && !movementSpeedAttribute.m_22109_(SNEAK_SPEED_MODIFIER)) {
            movementSpeedAttribute.m_22118_(SNEAK_SPEED_MODIFIER);
        }
    }

    private static void removeSneakSpeedBoost(Player player) {
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        if (movementSpeedAttribute != null && movementSpeedAttribute.m_22109_(SNEAK_SPEED_MODIFIER)) {
            movementSpeedAttribute.m_22130_(SNEAK_SPEED_MODIFIER);
        }
    }

    // Check if player has ONMITSU_MANUAL in inventory
    public static boolean hasOnmitsuManualItem(Player player) {
        // Unlike the other helpers in these classes, this one is public. Each call builds a new
        // ONMITSU_MANUAL stack for the inventory's m_36063_ check.
        return player.m_150109_().m_36063_(new ItemStack(NinjaWeaponsItems.ONMITSU_MANUAL.get()));
    }
}
