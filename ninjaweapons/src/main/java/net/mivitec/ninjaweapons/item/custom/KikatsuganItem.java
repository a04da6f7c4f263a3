/*
 * Defines an edible item with one tooltip line and a step that clears effects. m_7203_ calls
 * m_6672_ for the hand and returns the held stack, m_6164_ gives the EAT animation, and m_8105_
 * returns 16. When m_5922_ runs for a Player while level.f_46443_ is false, removeNegativeEffects
 * removes the four effects in its array before the Item superclass result is returned.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class KikatsuganItem extends Item {

    public KikatsuganItem(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(8)
                .m_38758_(20.0f)
                .m_38767_()));
    }
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The translated line is added before super runs, so it comes ahead of any lines the
        // superclass appends.
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.kikatsugan"));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    @Override
    public int m_8105_(ItemStack stack) {
        return 16;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Non-Player entities, and calls where f_46443_ is true, skip the effect removal but still
        // reach the superclass call below.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            removeNegativeEffects(player);
        }
        return super.m_5922_(stack, level, livingEntity);
    }

    /**
     * Each listed effect is removed only if the player has it, so effects the player lacks never
     * reach m_21195_.
     */
    private void removeNegativeEffects(Player player) {
        MobEffect[] negativeEffects = {
                MobEffects.f_19604_,
                MobEffects.f_19612_,
                MobEffects.f_19614_,
                MobEffects.f_19615_
        };

        for (MobEffect effect : negativeEffects) {
            if (player.m_21023_(effect)) {
                player.m_21195_(effect);
            }
        }
    }

}
