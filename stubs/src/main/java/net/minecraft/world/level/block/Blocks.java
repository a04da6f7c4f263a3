// Stands in for the Minecraft class net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The vanilla blocks the mod names, each after the field the code uses, and the plain blocks the
 * host builds levels from (readable names of the stand-in's own).
 */
public class Blocks {
    public static final Block AIR = new Block("air", VoxelShape.EMPTY, false);
    public static final Block STONE = new Block("stone", VoxelShape.FULL, false);
    public static final Block SLAB = new Block("slab", new VoxelShape(0.5), false);
    public static final Block WATER = new Block("water", VoxelShape.EMPTY, true);
    public static final DispenserBlock DISPENSER = new DispenserBlock("dispenser");
    /** The fire that BaseFireBlock.m_49245_ places. */
    public static final BaseFireBlock f_50083_ = new BaseFireBlock("f_50083_");
    /** The other block the katon manual counts as a fire source. */
    public static final BaseFireBlock f_49991_ = new BaseFireBlock("f_49991_");
    /** The light block the toribihou flame places. */
    public static final LightBlock f_152480_ = new LightBlock("f_152480_");
    // The plants the ember and the flame burn through; nothing collides with them.
    public static final Block f_50033_ = new Block("f_50033_", VoxelShape.EMPTY, false);
    public static final Block f_50034_ = new Block("f_50034_", VoxelShape.EMPTY, false);
    public static final Block f_50035_ = new Block("f_50035_", VoxelShape.EMPTY, false);
    public static final Block f_50036_ = new Block("f_50036_", VoxelShape.EMPTY, false);
    public static final Block f_50071_ = new Block("f_50071_", VoxelShape.EMPTY, false);
    public static final Block f_50111_ = new Block("f_50111_", VoxelShape.EMPTY, false);
    public static final Block f_50112_ = new Block("f_50112_", VoxelShape.EMPTY, false);
    public static final Block f_50113_ = new Block("f_50113_", VoxelShape.EMPTY, false);
    public static final Block f_50114_ = new Block("f_50114_", VoxelShape.EMPTY, false);
    public static final Block f_50115_ = new Block("f_50115_", VoxelShape.EMPTY, false);
    public static final Block f_50116_ = new Block("f_50116_", VoxelShape.EMPTY, false);
    public static final Block f_50117_ = new Block("f_50117_", VoxelShape.EMPTY, false);
    public static final Block f_50118_ = new Block("f_50118_", VoxelShape.EMPTY, false);
    public static final Block f_50119_ = new Block("f_50119_", VoxelShape.EMPTY, false);
    public static final Block f_50120_ = new Block("f_50120_", VoxelShape.EMPTY, false);
    public static final Block f_50121_ = new Block("f_50121_", VoxelShape.EMPTY, false);
    public static final Block f_50355_ = new Block("f_50355_", VoxelShape.EMPTY, false);
    public static final Block f_50357_ = new Block("f_50357_", VoxelShape.EMPTY, false);
    public static final Block f_50358_ = new Block("f_50358_", VoxelShape.EMPTY, false);
    public static final Block f_50359_ = new Block("f_50359_", VoxelShape.EMPTY, false);
    public static final Block f_50360_ = new Block("f_50360_", VoxelShape.EMPTY, false);
}
