// Stands in for the Minecraft interface net.minecraft.core.BlockSource.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** A dispenser as its behaviour sees it: where it is and which way it faces. */
public interface BlockSource {
    ServerLevel m_7727_();

    BlockPos m_7961_();

    BlockState m_6414_();
}
