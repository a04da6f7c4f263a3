// Stands in for the Minecraft class net.minecraft.world.item.ShovelItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/** A tool that mines the shovel-mineable blocks. */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, BlockTags.SHOVEL_MINEABLE, properties);
    }
}
