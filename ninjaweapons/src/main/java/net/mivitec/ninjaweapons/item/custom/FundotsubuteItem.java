/*
 * Throws a scattered burst of twelve FundotsubuteProjectileEntity per use, like a handful of
 * pellets, for the cost of one item. Each projectile is aimed along the player's view direction
 * with small random offsets from a shared generator. Here, unlike the other thrown items, the stat
 * and the consumption happen only inside the server branch. The tooltip method adds four
 * translated lines.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.FundotsubuteProjectileEntity;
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

public class FundotsubuteItem extends Item {

    /**
     * A single generator shared by every instance and every use, so spreads do not repeat between
     * throws.
     */
    private static final Random RANDOM = new Random();

    public FundotsubuteItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.fundotsubute1"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.fundotsubute2"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.fundotsubute3"));
        tooltip.add(Component.m_237115_("tooltip.ninjaweapons.fundotsubute4"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 1.0F);

        if (!level.f_46443_) {
            // The loop count sets the number of projectiles per throw; the cost stays one item
            // whatever this count is.
            for (int i = 0; i < 12; i++) {
                FundotsubuteProjectileEntity projectile = new FundotsubuteProjectileEntity(level, player, itemStack);
                // Horizontal offsets have a standard deviation of 0.1 and vertical ones 0.02, so
                // the spread is wide and flat. Adding 0.1 to the x of a level view of (0, 0, 1)
                // turns that shot by about 5.7 degrees.
                double offsetX = RANDOM.nextGaussian() * 0.1D;
                double offsetY = RANDOM.nextGaussian() * 0.02D;
                double offsetZ = RANDOM.nextGaussian() * 0.1D;
                // The view vector is re-read for each component, with partial tick 1.0; the
                // offsets are added to its unit direction, then shot at speed 1.5 with inaccuracy
                // 1.0, which adds further spread.
                projectile.m_6686_(
                        player.m_20252_(1.0F).f_82479_ + offsetX,
                        player.m_20252_(1.0F).f_82480_ + offsetY,
                        player.m_20252_(1.0F).f_82481_ + offsetZ,
                        1.5F, 1.0F
                );
                level.m_7967_(projectile);
            }

            // These steps sit inside the server block, so on the client the stack is not shrunk
            // locally by this method.
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
