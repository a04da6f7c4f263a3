/*
 * On each use, plays a launch sound, spawns one aimed ToribihouFlameProjectileEntity when f_46443_
 * is false, then counts the use and takes one item, which runs whatever that flag is.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Single-use launcher. The stack is passed to m_37446_ before m_37251_, and the fifth argument is
 * 2.5F against 1.6F for Taikokuhiya.
 */
public class ToribihouFlameItem extends Item {
    public ToribihouFlameItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand){
        ItemStack itemstack = player.m_21120_(hand);

        // 発射の効果音
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 0.5F, 1.0F);

        if (!world.f_46443_) {
            // Only the player goes into the constructor here, unlike the Taikokuhiya item, so the
            // stack is handed over in the next call.
            ToribihouFlameProjectileEntity toribihouFlameEntity = new ToribihouFlameProjectileEntity(world, player);
            toribihouFlameEntity.m_37446_(itemstack);

            // 打ち出す
            toribihouFlameEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
            // Without this call, the aimed entity is never added to the level.
            world.m_7967_(toribihouFlameEntity);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // One item is taken per use unless f_35937_ is set.
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // The same stack object is returned after any shrink, with the second argument taken from
        // world.m_5776_().
        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }
}
