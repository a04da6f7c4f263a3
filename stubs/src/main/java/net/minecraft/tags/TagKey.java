// Stands in for the Minecraft class net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A named tag and, as the stand-in fills it, the values in it. */
public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> values = new HashSet<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }

    public void add(T value) {
        values.add(value);
    }

    public boolean contains(T value) {
        return values.contains(value);
    }
}
