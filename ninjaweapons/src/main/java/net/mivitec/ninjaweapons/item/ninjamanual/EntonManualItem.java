package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.BlackEffectEntity;
import net.mivitec.ninjaweapons.entity.custom.SmokeEffectEntity;
import net.mivitec.ninjaweapons.item.AttributeModifierManager;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus, so the tick handler runs for every player on every tick, not only
 * for carriers.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntonManualItem extends Item {

    /**
     * The fixed id lets the presence check and the removal find the boost added in an earlier
     * tick.
     */
    private static final UUID SMOKE_SPEED_MODIFIER_UUID = UUID.fromString("12345678-ABAB-1234-5678-1234567890AB");
    /**
     * Multiplies the final speed by 1.3. Example: 0.1 becomes 0.13.
     */
    private static final AttributeModifier SMOKE_SPEED_MODIFIER = new AttributeModifier(
            SMOKE_SPEED_MODIFIER_UUID, "Smoke Proximity Speed Boost", 0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    // Remaining ticks of the speed boost for each player after leaving the effect area
    private static final HashMap<UUID, Integer> playerEffectTimers = new HashMap<>();

    public EntonManualItem(Properties pProperties) {
        super(pProperties.m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Add tooltip description to the item
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.enton_manual1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.enton_manual2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.enton_manual3"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.enton_manual4"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.enton_manual5"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        // Ensure this code only runs on the server side
        if (!level.f_46443_ && event.phase == TickEvent.Phase.START) {
            boolean hasEntonManual = hasEntonManualItem(player);

            // If the player has the item in their inventory, we apply the effect
            if (hasEntonManual) {
                // If the player is inside an area affected by the smoke or black effect, apply the speed boost
                if (isInSmokeEffectArea(player) || isInBlackEffectArea(player)) {
                    applySmokeSpeedBoost(player); // Apply the speed boost when in the effect area
                    // Reset to 100 on every tick spent near smoke, so the countdown starts only
                    // after leaving. The boost ends on the 101st tick outside: 100 ticks count
                    // down, then the zero tick removes it.
                    playerEffectTimers.put(player.m_20148_(), 100); // Set the effect duration to 100 ticks (5 seconds)
                } else {
                    // If not in the effect area, decrease the effect timer and remove the boost when it reaches 0
                    int remainingTicks = playerEffectTimers.getOrDefault(player.m_20148_(), 0);
                    // A player with no entry counts as 0, so the removal path runs right away.
                    if (remainingTicks > 0) {
                        playerEffectTimers.put(player.m_20148_(), remainingTicks - 1);
                    } else {
                        // Runs on every tick spent out of range with no time left. The presence
                        // check in the helper makes every call after the first do nothing.
                        removeSmokeSpeedBoost(player); // Remove the speed boost when the timer expires
                    }
                }

                // Remove blindness effect if the player has it
                removeBlindnessEffect(player);
            } else {
                // Remove the speed boost if the player no longer has the item in their inventory
                removeSmokeSpeedBoost(player);
                // Dropping the timer means picking the manual up again does not bring back
                // leftover boost time.
                playerEffectTimers.remove(player.m_20148_()); // Clear any active effect timer
            }
        }
    }

    // Apply the Speed Boost
    private static void applySmokeSpeedBoost(Player player) {
        // Runs on every tick spent near smoke, so the guard below keeps the modifier from being
        // added twice.
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        // Adds only when absent, so one boost is active however long the player stays.
        if (movementSpeedAttribute != null && !movementSpeedAttribute.m_22109_(SMOKE_SPEED_MODIFIER)) {
            AttributeModifierManager.applyModifier(player, movementSpeedAttribute, SMOKE_SPEED_MODIFIER);
        }
    }

    // Remove the Speed Boost
    private static void removeSmokeSpeedBoost(Player player) {
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        // Removes only when present, so calling this every tick is harmless.
        if (movementSpeedAttribute != null && movementSpeedAttribute.m_22109_(SMOKE_SPEED_MODIFIER)) {
            AttributeModifierManager.removeModifier(player, movementSpeedAttribute, SMOKE_SPEED_MODIFIER);
        }
    }

    // Method to remove Blindness effect if the player has it
    private static void removeBlindnessEffect(Player player) {
        // Blindness is cleared on every tick while the manual is carried, whether or not smoke is
        // nearby.
        MobEffectInstance blindnessEffect = player.m_21124_(MobEffects.f_19610_);
        if (blindnessEffect != null) {
            player.m_21195_(MobEffects.f_19610_); // Remove the blindness effect
        }
    }

    // Method to check if the player is inside the smoke effect area
    private static boolean isInSmokeEffectArea(Player player) {
        // Define a bounding box reaching 6 blocks around the player in each direction
        AABB area = new AABB(
                player.m_20185_() - 6, player.m_20186_() - 6, player.m_20189_() - 6,
                player.m_20185_() + 6, player.m_20186_() + 6, player.m_20189_() + 6
        );

        // Check if a smoke effect entity (SmokeEffectEntity) is within the area
        return !player.m_9236_().m_45976_(SmokeEffectEntity.class, area).isEmpty();
    }

    // Method to check if the player is inside the black effect area
    private static boolean isInBlackEffectArea(Player player) {
        // Define a bounding box reaching 6 blocks around the player in each direction
        AABB area = new AABB(
                player.m_20185_() - 6, player.m_20186_() - 6, player.m_20189_() - 6,
                player.m_20185_() + 6, player.m_20186_() + 6, player.m_20189_() + 6
        );

        // Check if a black effect entity (BlackEffectEntity) is within the area
        return !player.m_9236_().m_45976_(BlackEffectEntity.class, area).isEmpty();
    }

    // Helper method to check if the player has the EntonManualItem in their inventory
    private static boolean hasEntonManualItem(Player player) {
        // Check if the player has the EntonManualItem in their inventory
        return player.m_150109_().m_36063_(new ItemStack(NinjaWeaponsItems.ENTON_MANUAL.get()));
    }
}
