// Stands in for the Minecraft class net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A world of blocks (air where none was set) and entities. Nothing is drawn, played or sent: sounds,
 * particles, explosions and entity events are recorded in the public lists below.
 */
public abstract class Level {
    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = this.isClientSide = isClientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    protected Level(boolean isClientSide) {
        this(isClientSide, 0L);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // ---- blocks

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags);
    }

    /**
     * The flags are ignored and this always returns true. The game's setBlock sends block updates
     * as the flags ask, and returns false outside the build height or when the state does not
     * change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return isEmptyBlock(pos);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).m_60795_();
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** Breaks the block; no drops are modelled. */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return !isEmptyBlock(pos) && m_7471_(pos, false);
    }

    /** Whether the box overlaps the collision shape of any block. */
    public boolean collides(AABB box) {
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274446_(new net.minecraft.world.phys.Vec3(box.minX, box.minY, box.minZ)),
                BlockPos.m_274446_(new net.minecraft.world.phys.Vec3(box.maxX, box.maxY, box.maxZ)))) {
            double h = getBlockState(pos).collisionHeight();
            if (h > 0 && box.intersects(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + h, pos.getZ() + 1))) {
                return true;
            }
        }
        return false;
    }

    // ---- entities

    public boolean m_7967_(Entity entity) {
        return addFreshEntity(entity);
    }

    public boolean addFreshEntity(Entity entity) {
        // This always adds the entity and returns true, even when an entity with the same UUID is
        // already present; the game's server refuses such a duplicate and returns false.
        entities.add(entity);
        return true;
    }

    /** Every entity of the class, not removed, whose box meets the area. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return getEntitiesOfClass(type, area);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        // Spectators are included here, while the game's two-argument form filters them out.
        return m_6443_(type, area, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.getBoundingBox().intersects(area) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    // ---- what would be shown or heard

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void m_6269_(@Nullable Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z, dx, dy, dz));
    }

    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, fire, interaction);
    }

    /** Records the explosion; with interaction NONE it breaks no blocks, and none are broken here. */
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // No entity is hurt or pushed either, while the game's explosion does both even with NONE.
        Explosion explosion = new Explosion(source, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    /** Records the event and hands it to the entity's client-side handler, as the client would. */
    public void m_7605_(Entity entity, byte id) {
        entityEvents.add(new EntityEvent(entity, id));
        entity.m_7822_(id);
    }

    public record Sound(SoundEvent sound, double x, double y, double z) {
    }

    public record Particle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    public record Explosion(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            ExplosionInteraction interaction) {
    }

    public record EntityEvent(Entity entity, byte id) {
    }

    public enum ExplosionInteraction {
        NONE
    }
}
