// Stands in for the Minecraft class net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

/** A block's shape, plainly one box inside the unit cube (or none). */
public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(0);
    public static final VoxelShape FULL = new VoxelShape(1.0);
    private final double height;

    /** A box over the whole block's width, from its bottom up to the height. */
    public VoxelShape(double height) {
        this.height = height;
    }

    public boolean m_83281_() {
        return isEmpty();
    }

    public boolean isEmpty() {
        return height <= 0;
    }

    public double m_83297_(Direction.Axis axis) {
        return max(axis);
    }

    public double max(Direction.Axis axis) {
        return isEmpty() ? Double.NEGATIVE_INFINITY : axis == Direction.Axis.Y ? height : 1.0;
    }
}
