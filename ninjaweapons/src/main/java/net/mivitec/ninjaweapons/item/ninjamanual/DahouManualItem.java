package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus, so this handler runs for every player on every tick.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DahouManualItem extends Item {
    // Constructor for DahouManualItem
    public DahouManualItem(Properties pProperties) {
        super(pProperties.m_41487_(1).m_41497_(Rarity.RARE));
    }

    // Tooltip for the item
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.dahou_manual1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.dahou_manual2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.dahou_manual3"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    // Event handler for player tick
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        // Ensure this code only runs on the server side
        if (!level.f_46443_ && event.phase == TickEvent.Phase.START) {
            // Player tick events fire in two phases and on both sides. Filtering to the server
            // START phase writes the flag once per tick.
            boolean hasDahouManual = hasDahouManualItem(player);

            // Record in the persistent data whether the player carries the manual
            if (hasDahouManual) {
                // Rewritten every tick, so the stored flag lags the inventory by at most one tick.
                player.getPersistentData().m_128379_("DahouManualActive", true); // Store that it's active
            } else {
                // An explicit false is stored instead of removing the key, so the key is present
                // after this player's first server tick.
                player.getPersistentData().m_128379_("DahouManualActive", false); // Clear the flag
            }
        }
    }

    // Helper method to check if the player has the DahouManualItem in their inventory
    private static boolean hasDahouManualItem(Player player) {
        // Check if the player has the DahouManualItem in their inventory
        return player.m_150109_().m_36063_(new ItemStack(NinjaWeaponsItems.DAHOU_MANUAL.get()));
    }
}
