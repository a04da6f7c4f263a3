/*
 * Throws a TetsubishiEntity on each use, with a direction set by player.m_6144_(). When that is
 * true it goes along the look direction, and otherwise backward and steeply down; both cases are
 * scaled by 0.5. The entity is only created and added where world.f_46443_ is false. The sound,
 * the usage stat and the single-item removal run either way, with the removal skipped when
 * player.m_150110_().f_35937_ is set. Six translated tooltip lines come before the inherited ones.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.TetsubishiEntity;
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

public class TetsubishiItem extends Item{

    public TetsubishiItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pTooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi1"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi2"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi3"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi4"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi5"));
        list.add(Component.m_237115_("tooltip.ninjaweapons.tetsubishi6"));
        super.m_7373_(itemStack, pLevel, list, pTooltipFlag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand){
        ItemStack itemstack = player.m_21120_(hand);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.5F);
        if (!world.f_46443_) {
            TetsubishiEntity tetsubishiEntity = new TetsubishiEntity(world, player, itemstack);

            // 撃ち出す
            Vec3 projectileVelocity;
            if(player.m_6144_()){
                // しゃがみながら使用すると向いている方向に飛ぶ
                projectileVelocity = player.m_20154_().m_82490_(0.5);
            }else{
                // The factor -1 turns the look direction around, and only its x and z parts are
                // used next.
                Vec3 lookDirection = player.m_20154_().m_82490_(-1);

                // 後方斜め下に飛ぶ
                double angle = Math.toRadians(-60.0); // -60度をラジアンに変換
                // The vertical part is fixed at sin(-60°) ≈ -0.866, so pitch only changes the x
                // and z parts. Looking level along +z gives (0, -0.866, -1) before m_82541_ and
                // the 0.5 scale. Looking straight down leaves x and z near 0, so the throw goes
                // nearly straight down.
                projectileVelocity = new Vec3(lookDirection.f_82479_, Math.sin(angle), lookDirection.f_82481_).m_82541_().m_82490_(0.5);
            }

            tetsubishiEntity.m_20256_(projectileVelocity);


            world.m_7967_(tetsubishiEntity);

        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }

}
