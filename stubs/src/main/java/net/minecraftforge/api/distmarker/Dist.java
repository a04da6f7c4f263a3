// Stands in for the Minecraft/Forge enum net.minecraftforge.api.distmarker.Dist.
package net.minecraftforge.api.distmarker;

/**
 * The side the game runs as: a client (with renderers) or a dedicated server.
 */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
