// Stands in for the Minecraft class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A player: inventory, abilities, cooldowns, food, stats and Forge's persistent data. The host's
 * part of a player's input is {@link #useItem}, {@link #releaseUsingItem}, {@link #attack} and
 * {@link #mineBlock}.
 */
public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("player");
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final CompoundTag persistentData = new CompoundTag();
    /** How often each stat was awarded. */
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private boolean creative;

    protected Player(Level level) {
        super(TYPE, level);
    }

    public Inventory m_150109_() {
        return getInventory();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** Creative mode, which also gives instant building. */
    public void setCreative(boolean creative) {
        this.creative = creative;
        abilities.f_35937_ = creative;
    }

    public boolean m_7500_() {
        return creative;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.getSelected();
    }

    @Override
    public ItemStack m_21206_() {
        return inventory.offhand.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    /**
     * A right-click with the hand's item, as the game does it: an item on cooldown does nothing;
     * otherwise the item's use runs and the hand gets the stack it hands back (an emptied stack
     * leaves the hand empty).
     */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (cooldowns.m_41519_(stack.m_41720_())) {
            return InteractionResultHolder.pass(stack);
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        ItemStack after = result.getObject();
        m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after);
        return result;
    }

    /** How fast the main hand's item mines the block. */
    public float getDestroySpeed(BlockState state) {
        ItemStack stack = m_21205_();
        return stack.m_41720_().getDestroySpeed(stack, state);
    }

    /**
     * Breaking a block, as the game does it: the main hand's item may refuse (m_6777_); otherwise
     * the block goes and the item hears of it (m_6813_), which wears it as the item says.
     */
    public boolean mineBlock(BlockPos pos) {
        Level level = m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = m_21205_();
        if (state.m_60795_() || !stack.m_41720_().m_6777_(state, level, pos, this)) {
            return false;
        }
        level.m_7471_(pos, false);
        stack.m_41720_().m_6813_(stack, level, state, pos, this);
        return true;
    }

    /** Ticks cooldowns, then the living entity, then touches what the player stands in. */
    @Override
    public void tick() {
        cooldowns.tick();
        super.tick();
        for (Entity entity : m_9236_().m_45976_(Entity.class, getBoundingBox().inflate(1.0, 0.5, 1.0))) {
            if (entity != this) {
                entity.m_6123_(this);
            }
        }
    }
}
