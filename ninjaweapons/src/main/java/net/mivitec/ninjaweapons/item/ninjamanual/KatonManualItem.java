/*
 * Gives a player who carries a Katon manual a movement speed boost while nearby living entities or
 * blocks pass the fire checks, and keeps the boost for a grace period after they leave. Forge
 * calls onPlayerTick on each player tick. When the checks pass, it looks at the inventory, then
 * scans the area, then adds or removes one shared modifier through AttributeModifierManager. A
 * static countdown map keyed by player UUID carries the grace period from one tick to the next,
 * and only the tick handler writes to it.
 */
package net.mivitec.ninjaweapons.item.ninjamanual;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.item.AttributeModifierManager;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration on the FORGE bus lets the static onPlayerTick receive player tick events with no
 * item instance involved. The item instance only serves the constructor and the tooltip.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KatonManualItem extends Item {
    /**
     * A fixed UUID gives the single shared modifier one identity, so the m_22109_ checks on later
     * ticks match the modifier added earlier.
     */
    private static final UUID FIRE_SPEED_MODIFIER_UUID = UUID.fromString("ABCD1234-ABAB-0000-0002-FEDCBA098765");

    // Modifier for the player's movement speed
    private static final AttributeModifier FIRE_SPEED_MODIFIER = new AttributeModifier(
            FIRE_SPEED_MODIFIER_UUID,
            "Fire Proximity Speed Boost",
            0.2D, // 20% speed boost
            AttributeModifier.Operation.MULTIPLY_TOTAL // Multiply the total movement speed
    );

    // Remaining boost ticks per player
    private static final HashMap<UUID, Integer> playerEffectTimers = new HashMap<>();

    public KatonManualItem(Properties properties) {
        // Every KatonManualItem applies m_41487_(1) and Rarity.RARE to the properties passed in
        // before they reach Item.
        super(properties.m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // The four translation keys go in before the superclass call, so they are listed ahead of
        // anything the superclass adds.
        list.add(Component.m_237115_("tooltip.ninjaweapons.katon_manual1"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.katon_manual2"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.katon_manual3"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.katon_manual4"));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        // Work happens only when level.f_46443_ is false and the phase is START, so each player is
        // evaluated once per tick rather than twice.
        if (!level.f_46443_ && event.phase == TickEvent.Phase.START) {
            boolean hasKatonManual = hasKatonManualItem(player);

            if (hasKatonManual) {
                if (isNearFireSource(player)) {
                    applyFireSpeedBoost(player);
                    // Every tick near a source restarts the countdown at 100. Example: after
                    // leaving fire, the next 100 ticks count 100 down to 0, and the boost is
                    // removed on the 101st tick away.
                    playerEffectTimers.put(player.m_20148_(), 100); // Reset timer
                } else {
                    // A player never seen near a source defaults to 0 and goes straight to
                    // removal, which changes nothing while the modifier is absent.
                    int remainingTicks = playerEffectTimers.getOrDefault(player.m_20148_(), 0);
                    if (remainingTicks > 0) {
                        playerEffectTimers.put(player.m_20148_(), remainingTicks - 1); // Countdown
                    } else {
                        removeFireSpeedBoost(player);
                    }
                }
            } else {
                // Losing the manual ends the boost at once and discards the countdown, so picking
                // the manual up again starts with no grace period.
                removeFireSpeedBoost(player);
                playerEffectTimers.remove(player.m_20148_());
            }
        }
    }

    private static void applyFireSpeedBoost(Player player) {
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        // Skipping when m_22109_ already reports the modifier keeps the handler from adding it
        // again on every tick near a source. A null attribute instance leaves everything
        // unchanged.
        if (movementSpeedAttribute != null && !movementSpeedAttribute.m_22109_(FIRE_SPEED_MODIFIER)) {
            AttributeModifierManager.applyModifier(player, movementSpeedAttribute, FIRE_SPEED_MODIFIER);
        }
    }

    private static void removeFireSpeedBoost(Player player) {
        AttributeInstance movementSpeedAttribute = player.m_21051_(Attributes.f_22279_);
        if (movementSpeedAttribute != null && movementSpeedAttribute.m_22109_(FIRE_SPEED_MODIFIER)) {
            AttributeModifierManager.removeModifier(player, movementSpeedAttribute, FIRE_SPEED_MODIFIER);
        }
    }

    /**
     * The box reaches 6 blocks each way from the player's coordinates. Entities are tested first
     * and the method returns on the first match, so one matching entity skips the block scan
     * entirely.
     */
    private static boolean isNearFireSource(Player player) {
        // Detect nearby fire sources (burning mobs and fire source blocks) within 6 blocks
        AABB area = new AABB(player.m_20185_() - 6, player.m_20186_() - 6, player.m_20189_() - 6,
                player.m_20185_() + 6, player.m_20186_() + 6, player.m_20189_() + 6);

        // Check for burning mobs
        if (!player.m_9236_().m_6443_(LivingEntity.class, area, Entity::m_6060_).isEmpty()) {
            return true;
        }

        // Check for fire source blocks
        for (BlockPos blockPos : BlockPos.m_121940_(player.m_20183_().m_7918_(-6, -6, -6), player.m_20183_().m_7918_(6, 6, 6))) {
            // The scan covers positions from the player's block offset by -6 to +6 on each axis
            // and accepts either of the two listed blocks.
            if (player.m_9236_().m_8055_(blockPos).m_60713_(Blocks.f_50083_) || player.m_9236_().m_8055_(blockPos).m_60713_(Blocks.f_49991_)) {
                return true;
            }
        }

        return false;
    }

    // Helper to check if player has KATON_MANUAL in inventory
    private static boolean hasKatonManualItem(Player player) {
        // Each call builds a fresh one-item KATON_MANUAL stack and passes it to the inventory's
        // m_36063_ check.
        return player.m_150109_().m_36063_(new ItemStack(NinjaWeaponsItems.KATON_MANUAL.get()));
    }
}
