package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.DokukenProjectileEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Throws a single DokukenProjectileEntity along the player's view, at 1.6 or, when the
 * DahouManualActive flag is set, 2.0. Use plays the throw sound, spawns the projectile only on the
 * server, records the use stat and spends one item unless the player is in creative mode. The
 * tooltip method adds six translated lines.
 */
public class DokukenItem extends Item {
    public DokukenItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken1"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken2"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken3"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken4"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken5"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.dokuken6"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);

        // Play the throw sound
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 1.0F);

        // The entity is built and added only on the server; doing it on the client as well would
        // give a local copy that the server never knows about.
        if (!pLevel.f_46443_) {
            // Spawn the dokuken projectile
            DokukenProjectileEntity dokuken = new DokukenProjectileEntity(pLevel, pPlayer,
                    itemStack);
            float speed = calculateShurikenSpeed(pPlayer);
            // The same aim as the bo-shuriken: the view's pitch and yaw, no added offset and
            // inaccuracy 1.0, so the two weapons differ only in the entity spawned.
            dokuken.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, speed, 1.0F);
            pLevel.m_7967_(dokuken);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));

        // Consumption runs on both sides outside this server block, so the held count drops on the
        // client at once.
        if (!pPlayer.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
    /**
     * Private copy of the bo-shuriken speed rule: 1.6 by default, plus 0.4 when the persistent
     * DahouManualActive boolean is true, so 2.0. An absent key gives 1.6.
     */
    private float calculateShurikenSpeed(Player pPlayer) {
        float baseSpeed = 1.6F;
        boolean dahouActive = pPlayer.getPersistentData().m_128471_("DahouManualActive");
        if (dahouActive) {
            baseSpeed += 0.4F; // Further increase speed if Dahou Manual is active
        }
        return baseSpeed;
    }
}
