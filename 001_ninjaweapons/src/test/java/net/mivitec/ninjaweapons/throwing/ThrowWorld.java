package net.mivitec.ninjaweapons.throwing;

import java.util.ArrayList;
import java.util.List;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A seeded server level with a hovering player at the origin, looking along +z. */
class ThrowWorld {
    final ServerLevel level = new ServerLevel(7L);
    final ServerPlayer player = new ServerPlayer(level);

    ThrowWorld() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        player.m_20242_(true);
        level.m_7967_(player);
    }

    /** Carries the Dahou manual through a tick, which sets the player's DahouManualActive flag. */
    ThrowWorld withDahou() {
        player.m_150109_().m_6836_(1, new ItemStack(NinjaWeaponsItems.DAHOU_MANUAL.get()));
        level.tick();
        return this;
    }

    /** A stone wall across z = 4. */
    ThrowWorld walled() {
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 5; y++) {
                level.m_7731_(new BlockPos(x, y, 4), Blocks.STONE.m_49966_(), 3);
            }
        }
        return this;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** What appeared in the level while the action ran. */
    List<Entity> spawnedBy(Runnable action) {
        int before = level.getEntities().size();
        action.run();
        return new ArrayList<>(level.getEntities().subList(before, level.getEntities().size()));
    }

    /** Puts the stack in the main hand and uses it; returns what the use spawned. */
    List<Entity> use(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return spawnedBy(() -> player.useItem(InteractionHand.MAIN_HAND));
    }

    Entity throwOne(ItemStack stack) {
        return use(stack).get(0);
    }

    /** Uses the stack, holds use for the ticks and lets go; returns what the release spawned. */
    List<Entity> holdAndRelease(ItemStack stack, int ticks) {
        use(stack);
        tick(ticks);
        return spawnedBy(player::releaseUsingItem);
    }

    /** A hovering mob (20 health) at the given feet position. */
    Monster mob(Vec3 at) {
        Monster mob = new Monster(Monster.TYPE, level);
        mob.m_20242_(true);
        mob.m_6034_(at.x, at.y, at.z);
        level.m_7967_(mob);
        return mob;
    }

    /** A mob standing across the projectile's next step. */
    Monster mobInPath(Entity projectile) {
        return mob(projectile.m_20182_().m_82549_(projectile.m_20184_().m_82490_(0.5)).m_82520_(0, -0.9, 0));
    }

    /** The health a mob loses to the thrown item's hit on flight tick number {@code tick}. */
    static float damageOnTick(Item item, boolean dahou, int tick) {
        ThrowWorld world = dahou ? new ThrowWorld().withDahou() : new ThrowWorld();
        Entity projectile = world.throwOne(new ItemStack(item, 16));
        world.tick(tick - 1);
        Monster mob = world.mobInPath(projectile);
        world.level.tick();
        return 20 - mob.m_21223_();
    }
}
