// Stands in for the Minecraft class net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * A player's inventory: 36 main slots (the first 9 the hotbar, a stand-in size) and the off hand.
 * Slot numbers run through the main slots, then the off hand.
 */
public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> items = f_35974_;
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    /** The selected hotbar slot, the main hand. */
    public int selected;

    public int m_6643_() {
        return items.size() + offhand.size();
    }

    public ItemStack m_8020_(int slot) {
        return slot < items.size() ? items.get(slot) : offhand.get(slot - items.size());
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot < items.size()) {
            items.set(slot, stack);
        } else {
            offhand.set(slot - items.size(), stack);
        }
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Whether any slot holds a stack of the same item. */
    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_() && m_8020_(i).m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    /** Empties the slot that holds this very stack. */
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i) == stack) {
                m_6836_(i, ItemStack.f_41583_);
                return;
            }
        }
    }

    /** Puts the stack into the first empty main slot; false when none is free. */
    public boolean add(ItemStack stack) {
        int free = items.indexOf(ItemStack.f_41583_);
        if (stack.m_41619_() || free < 0) {
            return false;
        }
        items.set(free, stack.m_41777_());
        stack.m_41764_(0);
        return true;
    }
}
