// Stands in for the Minecraft class net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

/** A named property of block states, such as a light level or a facing. */
public record Property<T>(String name) {
}
