package net.mivitec.ninjaweapons.caltrop;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A server level with the mod loaded, a floor of one block kind at y 0 and a player standing on it. */
class CaltropWorld {
    final ServerLevel level = new ServerLevel(5L);
    final ServerPlayer player = new ServerPlayer(level);

    CaltropWorld(Block floor) {
        ModLoader.load(Dist.DEDICATED_SERVER);
        for (int x = -4; x <= 4; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlock(new BlockPos(x, 0, z), floor.m_49966_(), 3);
            }
        }
        // Standing on the floor's top (1.0 for a full block, 0.5 for a slab), looking along +z.
        player.m_6034_(0.5, floor.shape().max(Direction.Axis.Y), 0.5);
        level.m_7967_(player);
    }

    /** The player uses a full stack of the item in the main hand; returns the stack left. */
    ItemStack use(Item item, boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 16));
        player.useItem(InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        return player.m_21205_();
    }

    <T extends Entity> T only(Class<T> type) {
        List<T> found = level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
        return found.size() == 1 ? found.get(0) : null;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** Ticks until the entity stops moving (lands), at most 100 ticks. */
    void settle(Entity entity) {
        for (int i = 0; i < 100; i++) {
            double y = entity.getY();
            level.tick();
            if (entity.getDeltaMovement().length() == 0 && entity.getY() == y) {
                return;
            }
        }
    }

    Monster mobAt(double x, double y, double z) {
        Monster mob = Monster.TYPE.m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }
}
