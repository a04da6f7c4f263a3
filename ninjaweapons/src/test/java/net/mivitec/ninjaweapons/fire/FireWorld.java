package net.mivitec.ninjaweapons.fire;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The fire tests' world: a seeded server level with a stone floor at y 0, a player standing on it
 * at (0.5, 1, 0.5) looking along +z (yaw 0, pitch 0), mobs on the floor, and block counting.
 */
final class FireWorld {
    private FireWorld() {
    }

    /** A level with the mod loaded and a stone floor of the radius around the origin. */
    static ServerLevel level(long seed, int floorRadius) {
        ModLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel(seed);
        for (int x = -floorRadius; x <= floorRadius; x++) {
            for (int z = -floorRadius; z <= floorRadius; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        return level;
    }

    static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 1, z);
        level.m_7967_(player);
        return player;
    }

    static Monster mob(ServerLevel level, double x, double z) {
        Monster mob = new Monster(Monster.TYPE, level);
        mob.m_6034_(x, 1, z);
        level.m_7967_(mob);
        return mob;
    }

    /** The entities of the class that are in the level. */
    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity entity : level.getEntities()) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The positions in the box (corners included) that hold the block. */
    static List<BlockPos> find(Level level, Block block, BlockPos from, BlockPos to) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (level.m_8055_(pos).m_60713_(block)) {
                        found.add(pos);
                    }
                }
            }
        }
        return found;
    }

    /** The positions within the radius of the centre that hold the block. */
    static List<BlockPos> around(Level level, Block block, BlockPos center, int radius) {
        return find(level, block, center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius));
    }

    static double distance(BlockPos a, BlockPos b) {
        int dx = a.getX() - b.getX(), dy = a.getY() - b.getY(), dz = a.getZ() - b.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    static long events(Level level, Entity entity, int id) {
        return level.entityEvents.stream().filter(e -> e.entity() == entity && e.id() == id).count();
    }
}
