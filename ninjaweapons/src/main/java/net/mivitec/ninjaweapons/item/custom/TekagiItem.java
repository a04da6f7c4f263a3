/*
 * Lets a player climb walls while holding this item in either hand. A static handler on the Forge
 * event bus checks both hands on each player tick. When player.f_19862_ is set, it replaces the
 * vertical velocity with a fixed climb speed, which is higher when both hands hold one. The
 * tooltip adds two translated lines ahead of the inherited ones.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TekagiItem extends Item {

    public TekagiItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pTooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.tekagi1"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tekagi2"));
        super.m_7373_(itemStack, pLevel, list, pTooltipFlag);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack mainHandStack = player.m_21205_();
        ItemStack offHandStack = player.m_21206_();

        if (isTekagiEquipped(mainHandStack) || isTekagiEquipped(offHandStack)) {
            boolean isDualWielding = isTekagiEquipped(mainHandStack) && isTekagiEquipped(offHandStack);
            // Example: one hand gives 0.12 × 1.0 = 0.12 upward, and both hands give 0.12 × 1.5 =
            // 0.18. The x and z parts of the current velocity are kept as they are.
            double upwardForce = isDualWielding ? 1.5 : 1.0;

            // プレイヤーが壁に接触しているかを判定
            if (player.f_19862_) {
                // 上昇力を加える
                player.m_20334_(player.m_20184_().f_82479_, 0.12 * upwardForce, player.m_20184_().f_82481_);
            }
        }
    }

    /**
     * Matches by item class, so subclasses of TekagiItem count too, and an empty stack fails the
     * test.
     */
    private static boolean isTekagiEquipped(ItemStack itemStack) {
        // Tekagiかどうかを確認する
        return itemStack.m_41720_() instanceof TekagiItem;
    }

}
