// Stands in for the Minecraft class net.minecraft.world.item.SwordItem.
package net.minecraft.world.item;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * A sword of a tier: held in the main hand it adds its damage (the given bonus plus the tier's) and
 * its attack speed (the given value) to the holder's attributes. Durability is the tier's where the
 * properties give none.
 */
public class SwordItem extends Item {
    /** The UUIDs of the held item's attack modifiers (stand-in values). */
    protected static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000a");
    protected static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000b");
    private final Tier tier;
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        this(tier, (float) attackDamageModifier, attackSpeedModifier, properties);
    }

    protected SwordItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
        this.attackDamage = attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }

    public Tier getTier() {
        return tier;
    }

    @Override
    public Map<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) {
            return Map.of();
        }
        return Map.of(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "sword damage", attackDamage,
                        AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "sword speed", attackSpeed,
                        AttributeModifier.Operation.ADDITION));
    }
}
