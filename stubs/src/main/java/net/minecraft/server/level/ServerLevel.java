// Stands in for the Minecraft class net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The server's level. Its random is seeded, so chance-based outcomes repeat. */
public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(false, seed);
    }

    /**
     * One game tick: each entity present at its start ticks (a player between Forge's START and
     * END player tick events); removed entities are dropped after.
     */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) {
                continue;
            }
            if (entity instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                entity.m_8119_();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            } else {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
