/*
 * Defines a sword whose static per-player tick handler adds two fixed ADDITION modifiers, 0.4 and
 * 3.0, to two player attributes. The modifiers apply while mainHandStack holds a NinjaSwordItem
 * and offHandStack is m_41619_. On each START-phase tick where level.f_46443_ is false,
 * onPlayerTick picks either applyOffHandModifiers or removeOffHandModifiers. Both hand the same
 * two static modifier objects to AttributeModifierManager. Because the removal path runs on every
 * tick that fails the check, the bonuses are dropped as soon as either hand condition stops
 * holding.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.item.AttributeModifierManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NinjaSwordItem extends SwordItem {

    // UUIDs for modifiers
    private static final UUID OFFHAND_ATTACK_SPEED_MODIFIER_UUID = UUID.fromString("ABCD1234-ABAB-0000-0003-FEDCBA098765");
    private static final UUID OFFHAND_ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("ABCD1234-ABAB-0000-0004-FEDCBA098765");

    /**
     * For example, an attribute at 4.0 with no other modifiers would read 4.4 with this one added.
     */
    private static final AttributeModifier OFFHAND_ATTACK_SPEED_MODIFIER = new AttributeModifier(
            OFFHAND_ATTACK_SPEED_MODIFIER_UUID, "Ninja Sword Attack Speed Boost", 0.4, AttributeModifier.Operation.ADDITION);
    /**
     * For example, an attribute at 1.0 with no other modifiers would read 4.0 with this one added.
     */
    private static final AttributeModifier OFFHAND_ATTACK_DAMAGE_MODIFIER = new AttributeModifier(
            OFFHAND_ATTACK_DAMAGE_MODIFIER_UUID, "Ninja Sword Attack Damage Boost", 3.0, AttributeModifier.Operation.ADDITION);

    public NinjaSwordItem(Properties properties) {
        // The passed properties get m_41503_(1561), UNCOMMON rarity and m_41486_, and the tier is
        // TekkoukagiTier with the values 3 and -1.6f.
        super(new TekkoukagiTier(), 3, -1.6f, properties.m_41503_(1561).m_41497_(Rarity.UNCOMMON).m_41486_());
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Three translated lines are added in a fixed order before super runs.
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.ninja_sword1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.ninja_sword2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.ninja_sword3"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    // Event handler to apply and remove off hand modifier based on item in off hand
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        // Work happens only in the START phase and only when f_46443_ is false, so the check runs
        // once per player tick on that side.
        if (!level.f_46443_ && event.phase == TickEvent.Phase.START) {
            ItemStack mainHandStack = player.m_21205_();
            ItemStack offHandStack = player.m_21206_();

            // Check if the player is holding the Ninja Sword in main hand and off hand is empty
            if (mainHandStack.m_41720_() instanceof NinjaSwordItem && offHandStack.m_41619_()) {
                applyOffHandModifiers(player);
            } else {
                // Remove modifiers if conditions not met
                removeOffHandModifiers(player);
            }
        }
    }

    private static void applyOffHandModifiers(Player player) {
        AttributeInstance attackSpeedAttribute = player.m_21051_(Attributes.f_22283_);
        AttributeInstance attackDamageAttribute = player.m_21051_(Attributes.f_22281_);

        // If either AttributeInstance is null, neither modifier is applied, so the two are always
        // handled together.
        if (attackSpeedAttribute != null && attackDamageAttribute != null) {
            AttributeModifierManager.applyModifier(player, attackSpeedAttribute, OFFHAND_ATTACK_SPEED_MODIFIER);

            AttributeModifierManager.applyModifier(player, attackDamageAttribute, OFFHAND_ATTACK_DAMAGE_MODIFIER);
        }
    }

    private static void removeOffHandModifiers(Player player) {
        AttributeInstance attackSpeedAttribute = player.m_21051_(Attributes.f_22283_);
        AttributeInstance attackDamageAttribute = player.m_21051_(Attributes.f_22281_);

        // The same null rule applies on removal, so a player missing either attribute never has
        // either modifier touched.
        if (attackSpeedAttribute != null && attackDamageAttribute != null) {
            AttributeModifierManager.removeModifier(player, attackSpeedAttribute, OFFHAND_ATTACK_SPEED_MODIFIER);

            AttributeModifierManager.removeModifier(player, attackDamageAttribute, OFFHAND_ATTACK_DAMAGE_MODIFIER);
        }
    }


}
