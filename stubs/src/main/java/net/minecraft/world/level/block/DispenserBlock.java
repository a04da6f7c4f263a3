// Stands in for the Minecraft class net.minecraft.world.level.block.DispenserBlock.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A dispenser: it fires a stack through the behaviour registered for the stack's item. */
public class DispenserBlock extends Block {
    public static final Property<Direction> f_52659_ = new Property<>("facing");
    /** The registered behaviours, by item, in the order they were registered. */
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new LinkedHashMap<>();

    public DispenserBlock(String name) {
        super(name, VoxelShape.FULL, false);
        addProperty(f_52659_, Direction.NORTH);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.asItem(), behavior);
    }

    /**
     * Fires the stack from the dispenser at the position, as the game does when it is powered; an
     * empty stack, or an item with no registered behaviour, is left as it is. Returns what stays in
     * the slot.
     */
    public static ItemStack dispense(ServerLevel level, BlockPos pos, ItemStack stack) {
        DispenseItemBehavior behavior = DISPENSER_REGISTRY.get(stack.m_41720_());
        if (behavior == null || stack.m_41619_()) {
            return stack;
        }
        BlockSource source = new BlockSource() {
            public ServerLevel m_7727_() {
                return level;
            }

            public BlockPos m_7961_() {
                return pos;
            }

            public BlockState m_6414_() {
                return level.m_8055_(pos);
            }
        };
        return behavior.m_6115_(source, stack);
    }
}
