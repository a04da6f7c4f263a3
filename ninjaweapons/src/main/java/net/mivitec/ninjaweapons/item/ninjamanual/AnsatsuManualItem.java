package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registered on the Forge bus, so the static handler runs for every living-hurt event in the game,
 * not only when this item is used.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnsatsuManualItem extends Item {
    private static final Logger LOGGER = LogManager.getLogger();

    public AnsatsuManualItem(Properties pProperties) {
        super(pProperties.m_41487_(1).m_41497_(Rarity.RARE)); // Set max stack size to 1
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Add tooltip description to the item
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.ansatsu_manual"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void onLivingHurtEvent(LivingHurtEvent event) {
        // Check if the source of damage is a player
        if (event.getSource().m_7639_() instanceof Player player) {
            // Only damage whose source entity is a player gets this far. Mobs, projectiles without
            // a player owner and environmental damage are skipped.
            if (!hasAnsatsuManual(player)) {
                return; // Exit if player doesn't have the manual
            }

            // Calculate the player's relative angle to the target entity
            double relativeAngle = getRelativeAngle(player, event.getEntity());

            // Check if the player is behind the target (angle threshold)
            if (isBehindTarget(relativeAngle)) {
                // Doubles the amount as it stands when this handler runs. Example: 6 becomes 12.
                // Both branches log at info level on every player hit while the manual is carried.
                float originalDamage = event.getAmount();
                float boostedDamage = originalDamage * 2.0f; // Double the damage

                // Log the effect for debugging
                LOGGER.info("Ansatsu Manual Effect Applied: Original Damage = {}, Boosted Damage = {}, Angle = {}°",
                        originalDamage, boostedDamage, relativeAngle);

                // Apply the boosted damage
                event.setAmount(boostedDamage);
            } else {
                // Log if the effect is not applied due to not being behind the target
                LOGGER.info("Ansatsu Manual Effect Not Applied: Angle = {}°", relativeAngle);
            }
        }
    }

    // Helper method to check if the player has the Ansatsu Manual in their inventory
    private static boolean hasAnsatsuManual(Player player) {
        // Scans this one inventory list and stops at the first manual found, so the manual does
        // not have to be held.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof AnsatsuManualItem) {
                return true;
            }
        }
        return false;
    }

    // Calculate the player's angle relative to the target entity
    private static double getRelativeAngle(Player player, LivingEntity target) {
        // The atan2 term minus 90 puts the player's bearing on the same scale as the target's yaw.
        // Example: the target has yaw 0 and the player is 1 block toward -Z. atan2(-1, 0) - 90 =
        // -180, and |((-180 % 360) + 360) % 360 - 180| = 0, which counts as behind. A player 1 block
        // toward +Z gives 180, which is in front.
        double targetYaw = target.m_146908_(); // Get target's yaw rotation

        // Calculate angle from target to player
        double angleToPlayer = Math.toDegrees(Math.atan2(player.m_20189_() - target.m_20189_(), player.m_20185_() - target.m_20185_())) - 90;

        // Calculate the difference between target's yaw and the player's angle to ensure it's between 0 and 180 degrees
        double relativeAngle = Math.abs(((angleToPlayer - targetYaw) % 360 + 360) % 360 - 180);

        return relativeAngle;
    }

    // Determine if the angle indicates the player is behind the target
    private static boolean isBehindTarget(double relativeAngle) {
        // Under 45 means the player is inside a 90-degree cone behind the target. An angle of
        // exactly 45 does not count.
        return relativeAngle < 45; // 45 degrees threshold for behind attack
    }
}
