// Stands in for the Minecraft interface net.minecraft.world.item.TooltipFlag.
package net.minecraft.world.item;

/** How much a tooltip shows; the stand-in knows only the normal view. */
public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
