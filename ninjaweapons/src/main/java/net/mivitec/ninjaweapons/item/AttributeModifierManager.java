package net.mivitec.ninjaweapons.item;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

/**
 * Both methods do nothing for a null attribute, and repeated calls do nothing more after the first
 * one.
 */
public class AttributeModifierManager {

  // Adds the modifier to the attribute unless it is already present
  public static void applyModifier(Player player, AttributeInstance attribute, AttributeModifier modifier) {
    if (attribute != null && !attribute.m_22109_(modifier)) {
      attribute.m_22118_(modifier);
    }
  }

  // Removes the modifier from the attribute if it is present
  public static void removeModifier(Player player, AttributeInstance attribute, AttributeModifier modifier) {
    if (attribute != null && attribute.m_22109_(modifier)) {
      // Removal goes by the modifier's m_22209_ value, not by the modifier instance passed in.
      attribute.m_22120_(modifier.m_22209_());
    }
  }
}
