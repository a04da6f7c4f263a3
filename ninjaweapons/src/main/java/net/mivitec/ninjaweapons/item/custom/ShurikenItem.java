/*
 * Defines a throwable that spawns a ShurikenProjectileEntity on each use. m_7203_ plays a sound
 * first. When level.f_46443_ is false, it creates the projectile and launches it at the speed from
 * calculateShurikenSpeed, which reads a boolean from the player's persistent data. On every call
 * it then records the stat, shrinks the stack by one unless f_35937_ is set, and returns through
 * m_19092_.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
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

public class ShurikenItem extends Item {

    public ShurikenItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.shuriken1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.shuriken2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.shuriken3"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.shuriken4"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        //Play throwing sound
        pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 1.0f);

        if (!pLevel.f_46443_) {
            ShurikenProjectileEntity shuriken = new ShurikenProjectileEntity(pLevel, player, itemStack);
            float speed = calculateShurikenSpeed(player);
            // The projectile is launched from the player's m_146909_ and m_146908_ angles, with 0,
            // the computed speed and 1.0f as the last three arguments.
            shuriken.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, speed, 1.0f);
            pLevel.m_7967_(shuriken);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // Players with f_35937_ keep the stack unchanged; the stat above is still counted for
        // them.
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
    private float calculateShurikenSpeed(Player player) {
        float baseSpeed = 1.6F;

        // With the DahouManualActive flag true, the speed becomes 1.6F + 0.40F = 2.0F; otherwise
        // it stays at 1.6F.
        boolean dahouActive = player.getPersistentData().m_128471_("DahouManualActive");

        if (dahouActive) {
            baseSpeed += 0.40F;
        }

        return baseSpeed;
    }
}
