/*
 * Throwable item: on use it plays a sound and spawns a MakibishiProjectileEntity on the server,
 * with a launch velocity chosen by m_6144_. It then records the use stat and removes one from the
 * stack unless the player's f_35937_ flag is set. It also puts two translated tooltip lines ahead
 * of the superclass's.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.MakibishiProjectileEntity;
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

public class MakibishiItem extends Item {
    public MakibishiItem(Properties props) {
        super(props);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag isDetailed) {
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.makibishi1"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.makibishi2"));
        super.m_7373_(stack, world, tooltip, isDetailed);
    }



    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // This same stack is attached to the projectile, shrunk below and returned in the result.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.5F);
        // Only the server creates the entity; the sound, stat and stack shrink run on both sides.
        if (!pLevel.f_46443_) {
            MakibishiProjectileEntity makibishi = new MakibishiProjectileEntity(pLevel, pPlayer);
            makibishi.m_37446_(itemstack);
            Vec3 launchDirection;



            // Both branches end with a speed of 0.5, assuming the look vector has unit length.
            if (pPlayer.m_6144_()) {
                // Launch along the look direction when sneaking
                launchDirection = pPlayer.m_20154_().m_82490_(0.5);
            } else {
                // Launch backwards and downwards when not sneaking
                Vec3 playerViewDirection = pPlayer.m_20154_();
                Vec3 reversedPlayerViewDirection = playerViewDirection.m_82490_(-1); // Invert the direction

                // Point the vector downwards by replacing its Y component
                Vec3 arcDirection = new Vec3(reversedPlayerViewDirection.f_82479_, Math.sin(Math.toRadians(-60)), reversedPlayerViewDirection.f_82481_);
                launchDirection = arcDirection.m_82541_().m_82490_(0.5);
            }
            makibishi.m_20256_(launchDirection);
            pLevel.m_7967_(makibishi);

        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        // Without f_35937_ set, each use costs exactly one item.
        if (!pPlayer.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());

    }





}
