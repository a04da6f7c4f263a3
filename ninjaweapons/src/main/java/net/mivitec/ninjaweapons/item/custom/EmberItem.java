/*
 * Fires an EmberProjectileEntity from the player's view at a fixed speed of 0.5, playing a
 * different sound from the thrown weapons. The projectile is spawned on the server only; the stat
 * and the one-item cost apply on both sides, with creative players exempt.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.EmberProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EmberItem extends Item {
    public EmberItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);

        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                SoundEvents.f_11705_, SoundSource.NEUTRAL, 0.5F, 1.0F);

        if (!pLevel.f_46443_) {
            // Spawn the ember projectile
            EmberProjectileEntity flame = new EmberProjectileEntity(pLevel, pPlayer);
            // The projectile is given the held stack, so it carries this item's stack data rather
            // than a default one.
            flame.m_37446_(itemStack);
            // Speed 0.5 is less than a third of the shuriken's 1.6, and no player flag changes it.
            flame.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 0.5F, 1.0F);
            pLevel.m_7967_(flame);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
}
