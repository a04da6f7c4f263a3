/*
 * Defines a throwable that launches a MokubishiEntity either along or against the player's
 * m_20154_ vector. m_7203_ plays a sound first. When level.f_46443_ is false, it builds the
 * entity, chooses its velocity from m_6144_ and spawns it. On every call it then records the use
 * stat, shrinks the stack by one unless f_35937_ is set, and returns through m_19092_.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.MokubishiEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MokubishiItem extends Item {

    public MokubishiItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi3"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi4"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi5"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.mokubishi6"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Play throwing sound
        pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.5f);

        if (!pLevel.f_46443_) {
            // Create the Mokubishi entity
            MokubishiEntity mokubishi = new MokubishiEntity(pLevel, player, itemStack);

            Vec3 launchDirection;

            // When m_6144_ is true, the entity moves along m_20154_ at half its length, which
            // gives a speed of 0.5 for a unit vector.
            if (player.m_6144_()) {
                launchDirection = player.m_20154_().m_82490_(0.5);
            } else {
                // Otherwise the reversed horizontal parts are kept, the vertical part is replaced
                // by sin(-60°) ≈ -0.866, and the result is normalized and scaled to 0.5. For
                // example, reversed parts x 0 and z 1 give (0, -0.866, 1), which normalizes to
                // about (0, -0.655, 0.756) and then scales to (0, -0.327, 0.378).
                Vec3 playerDirection = player.m_20154_().m_82490_(-1); // Negate the direction
                launchDirection = new Vec3(
                        playerDirection.f_82479_,
                        Math.sin(Math.toRadians(-60)),
                        playerDirection.f_82481_
                ).m_82541_().m_82490_(0.5); // Adjust the scale for speed
            }

            // Set the launch velocity
            mokubishi.m_20256_(launchDirection);

            pLevel.m_7967_(mokubishi);
        }

        // Increment stats and consume the item if not in creative mode
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The stat and the shrink both run whatever the value of f_46443_, so a non-f_35937_
        // player always loses one item per call.
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
}
