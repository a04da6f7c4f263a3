// Stands in for the Minecraft class net.minecraft.world.level.block.BaseFireBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Fire: nothing collides with it. */
public class BaseFireBlock extends Block {
    public BaseFireBlock(String name) {
        super(name, VoxelShape.EMPTY, false);
    }

    public static BlockState m_49245_(Level level, BlockPos pos) {
        return getState(level, pos);
    }

    /** The fire for a position: always Blocks.f_50083_, the fire block the katon manual looks for. */
    public static BlockState getState(Level level, BlockPos pos) {
        return Blocks.f_50083_.m_49966_();
    }

    /** Fire can go where there is air and the block on the given side of it is solid. */
    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) {
        return level.m_46859_(pos) && level.m_8055_(pos.m_121945_(direction)).collisionHeight() > 0;
    }
}
