// Stands in for the Minecraft/Forge class net.minecraft.client.particle.ParticleEngine.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps the particle providers registered with it and the live particles they made. A provider
 * registered with a sprite set gets the sprites named by its type's particle definition,
 * assets/<namespace>/particles/<path>.json, each of which must ship as
 * assets/<namespace>/textures/particle/<name>.png.
 */
public class ParticleEngine {
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new LinkedHashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** Registers a provider built from the type's sprite set. */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        if (id == null) {
            throw new IllegalStateException("Particle type is not registered: " + type);
        }
        // Here the definition is read and each texture checked now, at registration, throwing if
        // any is missing; the game instead creates the provider with an empty sprite set and fills
        // it on resource reload.
        providers.put(id, registration.create(new MutableSpriteSet(loadSprites(id))));
    }

    /**
     * Makes a particle from its type's provider and keeps it; a type with no provider makes none
     * (null).
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z,
            double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider =
                (ParticleProvider<ParticleOptions>) providers.get(ForgeRegistries.PARTICLE_TYPES.getKey(options.getType()));
        if (provider == null) {
            return null;
        }
        Particle particle = provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    /** Ticks every particle and drops the ones that ended. */
    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.tick();
        }
        particles.removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> particles() {
        return Collections.unmodifiableList(particles);
    }

    private static List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        String definition = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        JsonObject json;
        try (InputStream in = resource(definition)) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        for (JsonElement texture : json.getAsJsonArray("textures")) {
            ResourceLocation name = new ResourceLocation(texture.getAsString());
            String file = "assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png";
            try {
                // Only checks that the sprite ships; nothing reads its pixels.
                resource(file).close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sprites.add(new TextureAtlasSprite(name));
        }
        if (sprites.isEmpty()) {
            throw new IllegalStateException("No textures in particle definition " + definition);
        }
        return sprites;
    }

    private static InputStream resource(String path) {
        InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing resource " + path);
        }
        return in;
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(List<TextureAtlasSprite> sprites) {
            this.sprites = List.copyOf(sprites);
        }

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            // A lifetime of zero or less gives the first sprite and the index is clamped, where
            // the game divides by the lifetime unchecked and throws on zero; with 3 sprites, age 5
            // and lifetime 10 give 5*2/10 = 1, the middle sprite.
            int index = lifetime <= 0 ? 0 : age * (sprites.size() - 1) / lifetime;
            return sprites.get(Math.max(0, Math.min(index, sprites.size() - 1)));
        }
    }
}
