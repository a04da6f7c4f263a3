/*
 * Reduces fall damage for any player carrying this rare item, which stacks to one. A static Forge
 * event listener cuts the distance of each LivingFallEvent by seven blocks before damage is worked
 * out from it. Only the player's main item list is searched for the manual, and the item has no
 * use action of its own.
 */
package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HishingyouManualItem extends Item {
    private static final int FALL_DISTANCE_BUFFER = 7; // The number of blocks subtracted from fall distance

    public HishingyouManualItem(Properties pProperties) {
        super(pProperties.m_41487_(1).m_41497_(Rarity.RARE)); // Set max stack size to 1
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Add tooltip description to the item
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.hishingyou_manual"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void onLivingFallEvent(LivingFallEvent event) {
        // Entities that are not players pass through unchanged.
        if (event.getEntity() instanceof Player player) {
            if (hasHishingyouManual(player)) {
                // Reduce the calculated fall distance by the constant buffer
                float originalFallDistance = event.getDistance();
                // The result is clamped at zero. A 10-block fall becomes 3, and any fall of 7
                // blocks or less becomes 0 instead of going negative.
                float adjustedFallDistance = Math.max(0, originalFallDistance - FALL_DISTANCE_BUFFER);
                event.setDistance(adjustedFallDistance);
            }
        }
    }

    private static boolean hasHishingyouManual(Player player) {
        // The search stops at the first match. An inventory without the manual returns false and
        // leaves the fall distance as it was.
        for (ItemStack stack : player.m_150109_().f_35974_) { // Iterate over the player's inventory items
            if (stack.m_41720_() instanceof HishingyouManualItem) {
                return true;
            }
        }
        return false;
    }
}
