/*
 * Handles a throwable item that, on use, spawns TorinokoProjectileEntity projectiles from just
 * below the player's eye height and puts both torinoko items on a cooldown. On the server it
 * either throws one projectile along the look direction or, in the burst branch, throws up to
 * three projectiles fanned out by rotateVector. In either case it removes as many items as it
 * threw, unless the player has instant-build abilities. The sound, the use statistic and the
 * cooldown run outside the server check, so they happen on both sides.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.TorinokoProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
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
import net.minecraft.world.phys.Vec3;

public class TorinokoItem extends Item {
    public TorinokoItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.torinoko1"));
        pTooltipComponents.add(Component.m_237115_("tooltip.ninjaweapons.torinoko2"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // While this item is still cooling down, a failed result is returned before anything
        // spawns or is consumed.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }

        ItemStack itemstack = player.m_21120_(hand);
        if (!level.f_46443_) {
            if (player.m_6047_()) {
                // Burst fire: throw up to 3 projectiles
                int projectileCount = Math.min(3, itemstack.m_41613_());  // Limit to stack size
                // The stack caps the burst, so a stack of 2 throws one projectile straight and one
                // turned 15 degrees, then shrinks by 2.
                for (int i = 0; i < projectileCount; i++) {
                    TorinokoProjectileEntity torinoko = new TorinokoProjectileEntity(level, player);
                    torinoko.m_5602_(player);
                    torinoko.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());

                    // Directional offset for burst fire
                    Vec3 lookVec = player.m_20154_();
                    // i == 0 keeps the exact look vector, while i == 1 and i == 2 turn it by +15
                    // and -15 degrees about the vertical axis.
                    if (i == 1) {
                        // Offset by 15 degrees to one side
                        lookVec = rotateVector(lookVec, 15.0D);
                    } else if (i == 2) {
                        // Offset by 15 degrees to the other side
                        lookVec = rotateVector(lookVec, -15.0D);
                    }

                    // Rotation keeps the vector's length, so scaling by 1.5 gives every projectile
                    // in the burst the same launch speed.
                    torinoko.m_20256_(lookVec.m_82490_(1.5D));
                    level.m_7967_(torinoko);
                }

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(projectileCount);
                }
            } else {
                // Regular throw logic
                TorinokoProjectileEntity torinoko = new TorinokoProjectileEntity(level, player);
                torinoko.m_5602_(player);
                torinoko.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
                torinoko.m_20256_(player.m_20154_().m_82490_(1.5D)); // Default speed
                level.m_7967_(torinoko);

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
            }
        }

        // The pitch is randomised between 0.8 and 1.2.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_,
                SoundSource.PLAYERS,
                1.0F,
                0.8F + level.f_46441_.m_188501_() * 0.4F);

        // Track stats and apply cooldown
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // A 400-tick cooldown is 20 seconds at 20 ticks per second, and setting it on both items
        // means throwing either one locks the other.
        player.m_36335_().m_41524_(NinjaWeaponsItems.TORINOKO.get(), 400);
        player.m_36335_().m_41524_(NinjaWeaponsItems.TORINOKO_BLACK.get(), 400);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    // Helper method to rotate a vector around the Y-axis
    private Vec3 rotateVector(Vec3 vec, double angleDegrees) {
        // This is a rotation about Y. For look (0, 0, 1) at 15 degrees, newX = -sin 15 ≈ -0.259
        // and newZ = cos 15 ≈ 0.966, and Y is copied unchanged.
        double angleRadians = Math.toRadians(angleDegrees);
        double cos = Math.cos(angleRadians);
        double sin = Math.sin(angleRadians);

        double newX = vec.f_82479_ * cos - vec.f_82481_ * sin;
        double newZ = vec.f_82479_ * sin + vec.f_82481_ * cos;

        return new Vec3(newX, vec.f_82480_, newZ);
    }
}
