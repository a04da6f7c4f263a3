// Stands in for the Minecraft enum net.minecraft.world.InteractionResult.
package net.minecraft.world;

/** How a use went: CONSUME is a success on the server side. */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

}
