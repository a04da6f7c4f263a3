// Stands in for the Minecraft class net.minecraft.world.level.block.LightBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/** An invisible block that gives light at its level; nothing collides with it. */
public class LightBlock extends Block {
    public static final Property<Integer> f_153657_ = new Property<>("level");

    public LightBlock(String name) {
        super(name, VoxelShape.EMPTY, false);
        addProperty(f_153657_, 15);
    }
}
