// Stands in for the Minecraft class net.minecraft.network.syncher.EntityDataAccessor.
package net.minecraft.network.syncher;

/** The key of one synced value of an entity, known by its kind. */
public class EntityDataAccessor<T> {
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(EntityDataSerializer<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public String toString() {
        return "EntityDataAccessor<" + serializer + ">";
    }
}
