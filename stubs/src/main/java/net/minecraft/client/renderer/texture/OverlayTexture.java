// Stands in for the Minecraft/Forge class net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No overlay: the stand-in has no overlay texture, so 0 is chosen for "none". */
    public static final int f_118083_ = 0;
}
