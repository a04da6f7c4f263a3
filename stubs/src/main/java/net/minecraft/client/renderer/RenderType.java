// Stands in for the Minecraft/Forge class net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/**
 * A render type: a name and the texture it binds. Two with the same name and texture are equal,
 * so a buffer source keeps one buffer for them.
 */
public class RenderType {
    // The foil overlay; the stand-in binds no texture for it.
    private static final RenderType GLINT = new RenderType("glint", null);

    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** Named after the field the models pass; it binds the given texture. */
    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("m_110446_", texture);
    }

    public static RenderType glint() {
        return GLINT;
    }

    public String name() {
        return name;
    }

    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
