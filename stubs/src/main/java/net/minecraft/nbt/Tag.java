// Stands in for the Minecraft interface net.minecraft.nbt.Tag.
package net.minecraft.nbt;

/** A value that a CompoundTag holds: a compound, or a boxed number, flag or string. */
public interface Tag {
    /** The NBT type id: 1 byte, 3 int, 8 string, 10 compound. */
    byte getId();

    /** Wraps a plain Java value (Byte, Integer, String) so it can sit in a compound. */
    record Value(Object value) implements Tag {
        public byte getId() {
            return value instanceof Byte ? (byte) 1 : value instanceof Integer ? (byte) 3 : (byte) 8;
        }

        @Override
        public String toString() {
            return value instanceof Byte ? value + "b" : value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
        }
    }
}
