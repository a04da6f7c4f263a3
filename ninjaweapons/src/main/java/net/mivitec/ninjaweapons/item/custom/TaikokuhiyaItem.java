/*
 * Turns one item into a launched TaikokuhiyaProjectileEntity on each use. A sound plays at the
 * player's position, and the entity is built and added only where world.f_46443_ is false. A usage
 * stat is recorded, and one item leaves the held stack unless player.m_150110_().f_35937_ is set.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.TaikokuhiyaProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TaikokuhiyaItem extends Item {

    public TaikokuhiyaItem(Item.Properties pProperties){
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand){
        ItemStack itemstack = player.m_21120_(hand);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11932_, SoundSource.NEUTRAL, 0.5F, 1.0F);
        if (!world.f_46443_) {
            // The entity receives the held stack itself, and it is created before the count is
            // reduced further down.
            TaikokuhiyaProjectileEntity taikokuhiyaEntity = new TaikokuhiyaProjectileEntity(world, player, itemstack);

            // 撃ち出す
            taikokuhiyaEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.6F, 1.0F);
            world.m_7967_(taikokuhiyaEntity);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }

}
