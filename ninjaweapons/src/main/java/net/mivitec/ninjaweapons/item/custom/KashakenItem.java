/*
 * Throwable item. Each use plays a throwing sound, spawns a KashakenProjectileEntity only where
 * f_46443_ is false, launches it from the player's rotation at a speed chosen by
 * calculateKashakenSpeed, records the use stat and shrinks the stack by one. Its tooltip lists
 * five translated lines ahead of whatever the superclass appends.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.KashakenProjectileEntity;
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

public class KashakenItem extends Item {

    public KashakenItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The keys run kashaken1 to kashaken5 in order; a missing translation shows up as the raw
        // key.
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kashaken1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kashaken2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kashaken3"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kashaken4"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kashaken5"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        //Play throwing sound
        pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 1.0f);

        // Only creating and adding the projectile depends on f_46443_ being false. The sound, the
        // stat and the stack shrink run either way.
        if (!pLevel.f_46443_) {
            // The projectile is handed this stack before the shrink further down runs on it.
            KashakenProjectileEntity kashaken = new KashakenProjectileEntity(pLevel, player, itemStack);
            float speed = calculateKashakenSpeed(player);
            // Pitch comes from m_146909_ and yaw from m_146908_, so the throw follows where the
            // player looks.
            kashaken.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, speed, 1.0f);
            pLevel.m_7967_(kashaken);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // When f_35937_ is set the stack is not shrunk, so throws don't use it up.
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        // The same stack object is returned, one smaller unless the f_35937_ check skipped the
        // shrink.
        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
    /**
     * The base speed is 1.45. It becomes 1.80 when the persistent-data boolean DahouManualActive
     * is true.
     */
    private float calculateKashakenSpeed(Player player) {
        float baseSpeed = 1.45F;

        // A key that was never set reads as false here, so the speed stays at the base.
        boolean dahouActive = player.getPersistentData().m_128471_("DahouManualActive");

        if (dahouActive) {
            baseSpeed += 0.35F;
        }

        return baseSpeed;
    }
}
