/*
 * Raises a player's swim speed while they carry a Suiton manual and player.m_20069_() is true, and
 * removes the boost otherwise. The static onPlayerTick, registered on the FORGE bus, checks both
 * conditions once per START tick and routes to the apply or remove helper. Both helpers are
 * guarded so that the shared modifier reaches AttributeModifierManager only when its presence must
 * change. The target is Forge's SWIM_SPEED attribute rather than movement speed.
 */
package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.item.AttributeModifierManager;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SuitonManualItem extends Item {
    /**
     * A fixed identity lets later ticks find and remove the modifier added earlier. With
     * MULTIPLY_BASE, 0.75 times the base value is added on top, so a base of 1.0 becomes 1.75.
     */
    private static final UUID SWIM_SPEED_MODIFIER_UUID = UUID.fromString("ABCD1234-ABAB-0000-0001-FEDCBA098765");

    // Modifier to increase the player's swim speed
    private static final AttributeModifier SWIM_SPEED_MODIFIER = new AttributeModifier(
            SWIM_SPEED_MODIFIER_UUID,
            "Suiton Swim Speed Boost",
            0.75D,  // Adjust this value according to the desired swim speed boost
            AttributeModifier.Operation.MULTIPLY_BASE
    );

    public SuitonManualItem(Properties properties) {
        super(properties.m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.suiton_manual"));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level world = player.m_20193_();

        // Work happens only when world.f_46443_ is false and the phase is START. Here the level
        // comes from player.m_20193_().
        if (!world.f_46443_ && event.phase == TickEvent.Phase.START) {
            boolean hasSuitonManual = hasSuitonManualItem(player);

            if (hasSuitonManual && player.m_20069_()) {
                applySuitonManualEffects(player);
            } else {
                // Any tick without the manual, or where m_20069_() is false, ends here. The guard
                // inside prevents calls for a player whose attribute lacks the modifier.
                removeSuitonManualEffects(player);
            }
        }
    }

    private static void applySuitonManualEffects(Player player) {
        // Modify the player's swim speed
        AttributeInstance swimSpeedAttribute = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        // If the SWIM_SPEED instance is null, the boost is skipped without an error. A modifier
        // that is already present is not handed over again.
        if (swimSpeedAttribute != null && !swimSpeedAttribute.m_22109_(SWIM_SPEED_MODIFIER)) {
            AttributeModifierManager.applyModifier(player, swimSpeedAttribute, SWIM_SPEED_MODIFIER);
        }
    }

    private static void removeSuitonManualEffects(Player player) {
        // Remove the swim speed boost modifier
        AttributeInstance swimSpeedAttribute = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        if (swimSpeedAttribute != null && swimSpeedAttribute.m_22109_(SWIM_SPEED_MODIFIER)) {
            AttributeModifierManager.removeModifier(player, swimSpeedAttribute, SWIM_SPEED_MODIFIER);
        }
    }

    // Check if player has SUITON_MANUAL in inventory
    private static boolean hasSuitonManualItem(Player player) {
        // Each call builds a new SUITON_MANUAL stack for the inventory's m_36063_ check.
        return player.m_150109_().m_36063_(new ItemStack(NinjaWeaponsItems.SUITON_MANUAL.get()));
    }
}
