// Stands in for the Minecraft class net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A hit on a block: the block's position and the face that was struck. */
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;
    private final Direction direction;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() {
        return getBlockPos();
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public Direction m_82434_() {
        return getDirection();
    }

    public Direction getDirection() {
        return direction;
    }
}
