// Stands in for the Minecraft class net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

/**
 * Reads enchantment levels from a stack. The stand-in keeps them in the stack's tag as
 * "Enchantments": {id: level}; each enchantment is named after the method that reads it, the
 * loyalty one after its readable name. No enchantment has an effect of its own.
 */
public class EnchantmentHelper {
    public static int m_44928_(ItemStack stack) {
        return getLoyalty(stack);
    }

    public static int getLoyalty(ItemStack stack) {
        return level(stack, "minecraft:loyalty");
    }

    public static int m_44932_(ItemStack stack) {
        return level(stack, "minecraft:m_44932_");
    }

    private static int level(ItemStack stack, String id) {
        return stack.getTag() == null ? 0 : stack.getTag().m_128469_("Enchantments").m_128451_(id);
    }

    /** No damage enchantments are modelled, so there is no bonus. */
    public static float m_44833_(ItemStack stack, MobType type) {
        return 0.0F;
    }

    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
