/*
 * Throws a HourokuhiyaProjectileEntity from the player's view at speed 1.0, with a lower, louder
 * throw sound than the shuriken items. Stacks are capped at 16. After each use it spends one item
 * outside creative mode and puts the registered hourokuhiya item on a 20-tick cooldown, read back
 * through NinjaWeaponsItems.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.HourokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HourokuhiyaItem extends Item {
    public HourokuhiyaItem(Properties pProperties) {
        // The stack cap is set on the properties passed in, so it holds whatever the registering
        // code supplies.
        super(pProperties.m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);
        // Volume 0.8 with pitch 0.5, where the other thrown items use 0.5 and 1.0.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.8F, 0.5F);
        if (!pLevel.f_46443_) {
            HourokuhiyaProjectileEntity hourokuhiya = new HourokuhiyaProjectileEntity(pLevel, pPlayer);
            hourokuhiya.m_37446_(itemStack);
            hourokuhiya.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 1.0F, 1.0F);
            pLevel.m_7967_(hourokuhiya);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        // Add cooldown to the player
        pPlayer.m_36335_().m_41524_(NinjaWeaponsItems.HOUROKUHIYA.get(), 20);

        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
}
