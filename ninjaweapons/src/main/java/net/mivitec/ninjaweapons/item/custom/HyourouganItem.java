/*
 * Defines a food-style item: the passed properties get a FoodProperties built from 5, 15.0f and
 * m_38767_, and every stack uses the EAT animation.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class HyourouganItem extends Item {
    public HyourouganItem(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(5)
                .m_38758_(15.0f)
                .m_38767_()));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // This is fixed for every stack, and the stack argument is not read.
        return 16;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

}
