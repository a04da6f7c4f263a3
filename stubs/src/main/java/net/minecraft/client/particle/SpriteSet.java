// Stands in for the Minecraft/Forge interface net.minecraft.client.particle.SpriteSet.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * The sprites a particle definition names.
 */
public interface SpriteSet {
    /** The sprite for a particle of this age and lifetime: first at birth, last at the end. */
    TextureAtlasSprite get(int age, int lifetime);
}
