// Stands in for the Minecraft class net.minecraft.network.syncher.EntityDataSerializers.
package net.minecraft.network.syncher;

/** The kinds of synced values the mod uses; each answers to both of its names. */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>("byte");
    public static final EntityDataSerializer<Byte> BYTE = f_135027_;
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>("boolean");
    public static final EntityDataSerializer<Boolean> BOOLEAN = f_135035_;
}
