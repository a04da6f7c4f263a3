// Stands in for the Minecraft class net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A kind of block: its shape (none for air, plants, fire, light and liquids) and liquidity. */
public class Block {
    private final String name;
    private final VoxelShape shape;
    private final boolean liquid;
    private final Map<Property<?>, Object> defaults = new LinkedHashMap<>();

    public Block(String name, VoxelShape shape, boolean liquid) {
        this.name = name;
        this.shape = shape;
        this.liquid = liquid;
    }

    /** Gives the block's states a property, starting at the value. */
    protected <T> void addProperty(Property<T> property, T value) {
        defaults.put(property, value);
    }

    public BlockState m_49966_() {
        return new BlockState(this, defaults);
    }

    public VoxelShape shape() {
        return shape;
    }

    public boolean isLiquid() {
        return liquid;
    }

    @Override
    public String toString() {
        return name;
    }
}
