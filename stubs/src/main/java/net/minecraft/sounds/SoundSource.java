// Stands in for the Minecraft enum net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

/** The volume channel a sound belongs to. */
public enum SoundSource {
    BLOCKS, NEUTRAL, PLAYERS
}
