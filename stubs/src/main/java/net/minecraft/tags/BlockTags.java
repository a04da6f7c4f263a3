// Stands in for the Minecraft class net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Block tags: f_144283_, the one the mod names, and the tags of blocks that shovels and axes mine
 * (stand-in names). The host or a test fills them.
 */
public class BlockTags {
    public static final TagKey<Block> f_144283_ = new TagKey<>(new ResourceLocation("f_144283_"));
    public static final TagKey<Block> SHOVEL_MINEABLE = new TagKey<>(new ResourceLocation("shovel_mineable"));
    public static final TagKey<Block> AXE_MINEABLE = new TagKey<>(new ResourceLocation("axe_mineable"));
}
