// Stands in for the Minecraft interface net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

/** The kind of a synced value. Nothing is sent, so it only tells the kinds apart. */
public final class EntityDataSerializer<T> {
    private final String name;

    public EntityDataSerializer(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
