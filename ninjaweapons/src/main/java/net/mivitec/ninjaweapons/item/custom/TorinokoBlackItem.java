/*
 * Throws TorinokoBlackProjectileEntity from just below eye height. A use throws one along the look
 * direction or, when player.m_6047_() is true, up to three in a fan. Projectiles are created only
 * where world.f_46443_ is false, and the stack shrinks by the number thrown unless
 * player.m_150110_().f_35937_ is set. Each use plays a sound, records a usage stat and starts a
 * cooldown shared with TORINOKO. While that cooldown runs, a use fails without throwing.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.TorinokoBlackProjectileEntity;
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

public class TorinokoBlackItem extends Item {
    public TorinokoBlackItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pTooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.torinoko1"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.torinoko2"));
        super.m_7373_(itemStack, pLevel, list, pTooltipFlag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // クールダウンチェック
        if (player.m_36335_().m_41519_(this)) {
            // Returns before any sound, stat or new cooldown, so a blocked attempt leaves the
            // running cooldown untouched.
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        ItemStack itemstack = player.m_21120_(hand);

        // 発射動作
        if (!world.f_46443_) {
            if(player.m_6047_()){
                // The fan never throws more than the stack holds. With 2 items it throws the
                // straight shot and the +15° one and uses both.
                int projectilesToShoot = Math.min(3, itemstack.m_41613_());
                for(int i = 0;i < projectilesToShoot;i++){
                    TorinokoBlackProjectileEntity torinokoBlackProjectileEntity = new TorinokoBlackProjectileEntity(world, player);

                    torinokoBlackProjectileEntity.m_5602_(player);

                    // プレイヤーの目の高さより少し下に設定
                    torinokoBlackProjectileEntity.m_6034_(
                            player.m_20185_(),
                            player.m_20188_() - 0.1,
                            player.m_20189_()
                    );

                    // 発射方向を計算
                    Vec3 projectileVelocity = player.m_20154_();
                    // i == 0 keeps the unrotated look direction as the middle shot.
                    if (i == 1) { // 2番目の弾を斜め右に発射
                        projectileVelocity = rotateVector(projectileVelocity, 15);
                    } else if (i == 2) { // 3番目の弾を斜め左に発射
                        projectileVelocity = rotateVector(projectileVelocity, -15);
                    }

                    // Rotation keeps the vector's length, so all shots share the same 1.5 speed
                    // factor.
                    torinokoBlackProjectileEntity.m_20256_(projectileVelocity.m_82490_(1.5));
                    world.m_7967_(torinokoBlackProjectileEntity);
                }

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(projectilesToShoot); // 消費するアイテム数
                }
            }else{
                // シングルショット
                TorinokoBlackProjectileEntity torinokoBlackProjectileEntity = new TorinokoBlackProjectileEntity(world, player);

                // 発射者を設定
                torinokoBlackProjectileEntity.m_5602_(player);

                // プレイヤーの目の高さより少し下に設定
                torinokoBlackProjectileEntity.m_6034_(
                        player.m_20185_(),
                        player.m_20188_() - 0.1,
                        player.m_20189_()
                );

                // プレイヤーの向いている方向に発射
                Vec3 projectileVelocity = player.m_20154_();
                torinokoBlackProjectileEntity.m_20256_(projectileVelocity.m_82490_(1.5));
                world.m_7967_(torinokoBlackProjectileEntity);
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
            }
        }

        // Runs outside the world.f_46443_ check. The pitch is 0.8 plus 0.4 times a float from
        // world.f_46441_.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 0.8F + world.f_46441_.m_188501_() * 0.4F);
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // クールダウンをセット
        player.m_36335_().m_41524_(NinjaWeaponsItems.TORINOKO.get(), 400);
        // Both items get the cooldown, so throwing either one blocks the other for 400 ticks,
        // which is 20 seconds at 20 ticks per second.
        player.m_36335_().m_41524_(NinjaWeaponsItems.TORINOKO_BLACK.get(), 400);

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }

    // 弾のベクトルを回転させるヘルパー
    private Vec3 rotateVector(Vec3 vec, double angleDegrees) {
        // Rotates in the x–z plane and keeps y. For (0, 0, 1) at 15° the result is x = −sin 15° ≈
        // −0.259 and z = cos 15° ≈ 0.966, and −15° gives x = +0.259.
        double radians = Math.toRadians(angleDegrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);

        double newX = vec.f_82479_ * cos - vec.f_82481_ * sin;
        double newZ = vec.f_82479_ * sin + vec.f_82481_ * cos;

        return new Vec3(newX, vec.f_82480_, newZ);
    }
}
