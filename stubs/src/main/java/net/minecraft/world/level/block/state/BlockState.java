// Stands in for the Minecraft class net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with values for its properties. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = new LinkedHashMap<>(values);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    public boolean m_60795_() {
        return isAir();
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean m_278721_() {
        return block.isLiquid();
    }

    public VoxelShape m_60808_(Level level, BlockPos pos) {
        return getShape(level, pos);
    }

    /**
     * Ignores the state's values, level and position; Minecraft's shapes can vary with property
     * values.
     */
    public VoxelShape getShape(Level level, BlockPos pos) {
        return block.shape();
    }

    /** How high the block's collision shape reaches inside its cell; 0 for none. */
    public double collisionHeight() {
        return block.shape().isEmpty() ? 0 : block.shape().max(net.minecraft.core.Direction.Axis.Y);
    }

    /** The same block with the property set to the value. */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        // Any property is accepted; Minecraft throws IllegalArgumentException for one the block
        // lacks.
        BlockState changed = new BlockState(block, values);
        changed.values.put(property, value);
        return changed;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        // A property the state lacks gives null here; Minecraft throws.
        return (T) values.get(property);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
