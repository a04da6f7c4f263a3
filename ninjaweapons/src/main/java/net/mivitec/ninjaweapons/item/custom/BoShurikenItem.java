/*
 * Throws a single BoShurikenProjectileEntity along the player's view, at a speed that depends on a
 * persistent player flag. Use plays a throw sound on both sides, spawns the projectile only on the
 * server, records the use stat and, outside creative mode, spends one item. The tooltip method
 * adds four translated lines.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.BoShurikenProjectileEntity;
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

public class BoShurikenItem extends Item {
    public BoShurikenItem(Properties pProperties) {
        super(pProperties);
    }
    /**
     * Adds keys boshuriken1 through boshuriken4 before the base class appends its own lines, so
     * these four appear first and in that order.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.boshuriken1"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.boshuriken2"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.boshuriken3"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.boshuriken4"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);

        // Play the throw sound
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 1.0F);

        // Only the server creates and adds the entity. The client still runs the sound, stat and
        // shrink steps and returns a success result, so the hand swing shows without waiting for
        // the server.
        if (!pLevel.f_46443_) {
            // Spawn the bo-shuriken projectile
            BoShurikenProjectileEntity boshuriken = new BoShurikenProjectileEntity(pLevel, pPlayer,
                    itemStack);
            float speed = calculateShurikenSpeed(pPlayer);
            // Pitch and yaw come from the player's view, with no extra upward offset and an
            // inaccuracy of 1.0; only the speed varies, through calculateShurikenSpeed.
            boshuriken.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, speed, 1.0F);
            pLevel.m_7967_(boshuriken);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));

        // Creative players keep their stack. Otherwise one item is removed on both client and
        // server.
        if (!pPlayer.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
    /**
     * Returns 1.6, or 2.0 when the player's persistent data holds DahouManualActive as true. A
     * missing key reads as false, so a player who never set it throws at 1.6.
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
