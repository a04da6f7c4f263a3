// Stands in for the Minecraft class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * An entity with health, effects, attributes, hands and item use. Stand-in rules: a hurt starts a
 * 10-tick cooldown in which only a harder hit lands, and then only by the difference; walkers fall
 * at 0.08 a tick per tick with 2% drag; a fall hurts by its distance less 3.
 */
public abstract class LivingEntity extends Entity {
    private static final int HURT_COOLDOWN = 10;
    private float health = 20.0F;
    private int invulnerableTime;
    private float lastHurt;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new HashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** Break events broadcast for a hand or slot whose item broke. */
    public final List<Object> brokenItems = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    // ---- health and damage

    public float m_21223_() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    /**
     * Hurts the entity: nothing while dead or blocking the hit; the Forge hurt event may change the
     * amount; inside the cooldown only the excess over the last hit lands.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !isAlive() || isBlocking(source)) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        amount = event.getAmount();
        if (invulnerableTime > 0) {
            if (amount <= lastHurt) {
                return false;
            }
            health -= amount - lastHurt;
        } else {
            health -= amount;
            invulnerableTime = HURT_COOLDOWN;
        }
        lastHurt = amount;
        if (health <= 0) {
            health = 0;
            discard();
        }
        return true;
    }

    /** A hit from in front is blocked while using an item whose use animation is BLOCK. */
    private boolean isBlocking(DamageSource source) {
        Vec3 from = source.getSourcePosition();
        if (!m_6117_() || useItem.m_41720_().m_6164_(useItem) != UseAnim.BLOCK || from == null) {
            return false;
        }
        Vec3 toSource = from.subtract(position()).normalize();
        return toSource.m_82526_(m_20154_()) > 0;
    }

    @Override
    protected void checkFallDamage(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance, 1.0F);
        MinecraftForge.EVENT_BUS.post(event);
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            hurt(damageSources().fall(), damage);
        }
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    // ---- effects

    public boolean m_7292_(MobEffectInstance effect) {
        return addEffect(effect);
    }

    /** Adds the effect, or replaces one of the same kind that is weaker or ends sooner. */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && old.m_19564_() > effect.m_19564_()
                || old != null && old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_()) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    // ---- attributes

    /** The entity's instance of the attribute, made at its base value on first ask. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    // ---- hands and item use

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return hands[0];
    }

    public ItemStack m_21206_() {
        return hands[1];
    }

    public void m_21166_(EquipmentSlot slot) {
        brokenItems.add(slot);
    }

    public void m_21190_(InteractionHand hand) {
        brokenItems.add(hand);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public int m_21252_() {
        return m_6117_() ? useItem.m_41720_().m_8105_(useItem) - useItemRemaining : 0;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Lets go of use: the item's release hook hears how many ticks were left. */
    public void releaseUsingItem() {
        if (m_6117_()) {
            ItemStack stack = useItem;
            int remaining = useItemRemaining;
            m_5810_();
            stack.m_41720_().m_5551_(stack, m_9236_(), this, remaining);
        }
    }

    /** A use that ran its whole duration: the item's finish hook gives what the hand holds after. */
    private void completeUsingItem() {
        ItemStack stack = useItem;
        InteractionHand hand = usedHand;
        m_5810_();
        ItemStack result = stack.m_41720_().m_5922_(stack, m_9236_(), this);
        if (result != stack) {
            m_21008_(hand, result);
        }
    }

    // ---- ticking

    /**
     * Counts down the hurt cooldown and effects, moves and then falls, carries on item use, and
     * applies the main hand's attribute modifiers when the held item changes.
     */
    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        effects.values().removeIf(e -> !e.tick());
        // It moves by its velocity first; gravity and drag then set the next tick's.
        move(getDeltaMovement());
        if (!isNoGravity()) {
            Vec3 v = getDeltaMovement();
            setDeltaMovement(v.x * 0.98, (v.y - 0.08) * 0.98, v.z * 0.98);
        }
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) {
                m_5810_();
            } else if (--useItemRemaining <= 0) {
                completeUsingItem();
            }
        }
        updateEquipmentModifiers(EquipmentSlot.MAINHAND, m_21205_());
    }

    private void updateEquipmentModifiers(EquipmentSlot slot, ItemStack now) {
        ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
        if (before == now) {
            return;
        }
        forModifiers(before, slot, (attribute, modifier) -> m_21051_(attribute).m_22130_(modifier));
        forModifiers(now, slot, (attribute, modifier) -> m_21051_(attribute).m_22118_(modifier));
        lastEquipment.put(slot, now);
    }

    private static void forModifiers(ItemStack stack, EquipmentSlot slot,
            BiConsumer<Attribute, AttributeModifier> action) {
        if (!stack.m_41619_()) {
            stack.m_41720_().getDefaultAttributeModifiers(slot).forEach(action);
        }
    }

    /** An attack by this entity: hurts the target by the attack-damage attribute's value. */
    public boolean attack(Entity target) {
        float damage = (float) m_21051_(Attributes.f_22281_).m_22135_();
        return target.m_6469_(this instanceof Player player ? damageSources().playerAttack(player)
                : damageSources().mobAttack(this), damage);
    }

    public void m_7938_(Entity entity, int count) {
        take(entity, count);
    }

    /** Picking an entity up; nothing is shown, so nothing happens beyond what the caller does. */
    public void take(Entity entity, int count) {
    }
}
