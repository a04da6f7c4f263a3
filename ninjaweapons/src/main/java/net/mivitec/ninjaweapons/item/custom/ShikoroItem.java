package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A saw that works as an axe of TekkoukagiTier, so it mines axe blocks at that tier's speed.
 */
public class ShikoroItem extends AxeItem {

    public ShikoroItem(Properties pProperties) {
        super(new TekkoukagiTier(), 3.0F, -2.8F, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.shikoro1"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
