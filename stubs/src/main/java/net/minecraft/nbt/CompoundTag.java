// Stands in for the Minecraft class net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named map of tags. Reading a missing key gives 0, false or an empty compound. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() {
        return 10;
    }


    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public Tag put(String key, Tag tag) {
        return m_128365_(key, tag);
    }


    public void m_128405_(String key, int value) {
        tags.put(key, new Value(value));
    }

    public void putInt(String key, int value) {
        m_128405_(key, value);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new Value((byte) (value ? 1 : 0)));
    }

    public void putBoolean(String key, boolean value) {
        m_128379_(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, new Value(value));
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean contains(String key) {
        return m_128441_(key);
    }

    /** Whether the key holds a tag of the type. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.getId() == type;
    }

    public boolean contains(String key, int type) {
        return m_128425_(key, type);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.intValue() : 0;
    }

    public int getInt(String key) {
        return m_128451_(key);
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public boolean getBoolean(String key) {
        return m_128471_(key);
    }

    public String getString(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public CompoundTag getCompound(String key) {
        return m_128469_(key);
    }


    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Only nested compounds are copied. Other values are shared, which is harmless because
        // Value records are immutable.
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag c ? c.copy() : v));
        return copy;
    }

    /** The SNBT text form, e.g. {Damage:1}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
