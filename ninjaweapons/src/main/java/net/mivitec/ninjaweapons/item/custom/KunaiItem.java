/*
 * Defines a ShovelItem-based blade that is thrown by holding use and letting go. m_7203_ starts
 * use with m_6672_ unless the stack is within one point of its m_41776_ limit, or unless the
 * m_44932_ level is positive while m_20070_ is false. m_5551_ then needs at least 10 held ticks,
 * passes 2 to m_41622_ and, for an m_44932_ level of 0, spawns a ThrownKunai carrying the stack.
 * m_6813_ passes 1 to m_41622_ for blocks in the f_144283_ tag.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.ThrownKunai;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class KunaiItem extends ShovelItem {


    public KunaiItem(Properties pProperties) {
        super(new TekkoukagiTier(),0,-0.8f, new Properties().m_41503_(512));
    }

    /**
     * The result depends only on the player's m_7500_; the block state, level and position are
     * ignored.
     */
    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    /**
     * m_5551_ subtracts pTimeLeft from this same value to get the held ticks, so changing it
     * changes that count.
     */
    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            // heldTicks is the held time counted down from 72000. For example, pTimeLeft 71985
            // gives heldTicks = 15, which passes the 10 threshold; shorter holds do nothing.
            int heldTicks = this.m_8105_(pStack) - pTimeLeft;
            if (heldTicks >= 10) {
                // j is the m_44932_ level: a j of 0 always passes this check, while a positive j
                // passes only when m_20070_ is true.
                int j = EnchantmentHelper.m_44932_(pStack);
                if (j <= 0 || player.m_20070_()) {
                    if (!pLevel.f_46443_) {
                        // This runs only when f_46443_ is false; the callback given to m_41622_
                        // calls m_21190_ with the hand from the user's m_7655_.
                        pStack.m_41622_(2, player, (entity) ->
                                entity.m_21190_(pEntityLiving.m_7655_()));

                        // Only a j of 0 spawns the entity; a positive j that got past the check
                        // above still passes 2 to m_41622_ and records the stat, but throws
                        // nothing.
                        if(j == 0) {
                        ThrownKunai kunai = new ThrownKunai(pLevel, player, pStack);
                        // Here j is 0, so 2.5F + j * 0.5F gives 2.5F, which is passed after the
                        // m_146909_, m_146908_ and 0.0F arguments and before 1.0F.
                        kunai.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F + j * 0.5F, 1.0F);
                        if(player.m_150110_().f_35937_) {
                            kunai.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }
                        pLevel.m_7967_(kunai);
                        pLevel.m_6269_(null, kunai, SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 1.0F);

                        // Players with f_35937_ keep the stack, which matches the CREATIVE_ONLY
                        // pickup set above; for all other players the stack is passed to m_36057_.
                        if(!player.m_150110_().f_35937_) {
                            player.m_150109_().m_36057_(pStack);
                        }
                        }
                    }

                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                }
            }
        }
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // For example, with an m_41776_ of 512, any stack whose m_41773_ is 511 or more returns
        // m_19100_ here.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else if (EnchantmentHelper.m_44932_(itemstack) > 0 && !pPlayer.m_20070_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Blocks in the f_144283_ tag pass 1 to m_41622_ and return true without running the
        // ShovelItem logic; the callback calls m_21166_ for MAINHAND.
        if(pState.m_204336_(BlockTags.f_144283_)) {
            pStack.m_41622_(1, pEntityLiving, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
            return true;
        }

        return super.m_6813_(pStack, pLevel, pState, pPos, pEntityLiving);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kunai1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kunai2"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kunai3"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kunai4"));
    }
}
