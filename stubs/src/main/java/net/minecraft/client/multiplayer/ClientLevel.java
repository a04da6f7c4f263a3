// Stands in for the Minecraft/Forge class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/**
 * A client-side level (f_46443_ is true).
 */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
