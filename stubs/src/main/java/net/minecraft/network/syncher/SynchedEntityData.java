// Stands in for the Minecraft class net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/** An entity's synced values. Nothing is sent: the values are kept on the entity. */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return defineId(owner, serializer);
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        define(key, value);
    }

    public <T> void define(EntityDataAccessor<T> key, T value) {
        // Defining the same key twice just overwrites it here, and set or get on a key never
        // defined stores or gives null. The game throws in both cases.
        values.put(key, value);
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        set(key, value);
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
    }
}
