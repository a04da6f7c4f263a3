/*
 * Handles use of the item by playing a sound at the player, spawning a
 * FundotsubuteProjectileEntity when pLevel.f_46443_ is false, recording a stat and taking one item
 * unless a player flag is set.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.FundotsubuteProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FundoItem extends Item {
    public FundoItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // This same stack is handed to the projectile, shrunk below and returned.
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 1F, 1F);
        if (!pLevel.f_46443_) {
            FundotsubuteProjectileEntity flame = new FundotsubuteProjectileEntity(pLevel, pPlayer);
            flame.m_37446_(itemstack);
            // Aims with the player's two rotation values, a 0.0F offset, then 1.5F and 1.0F.
            flame.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 1.5F, 1.0F);
            pLevel.m_7967_(flame);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // Returns the possibly shrunk stack, choosing the result by pLevel.m_5776_().
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
