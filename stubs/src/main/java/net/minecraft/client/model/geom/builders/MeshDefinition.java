// Stands in for the Minecraft/Forge class net.minecraft.client.model.geom.builders.MeshDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

/**
 * A mesh: one root part that the model's parts hang from.
 */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.ZERO);

    /** The root part. */
    public PartDefinition m_171576_() {
        return root;
    }
}
