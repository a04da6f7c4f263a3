/*
 * Fires ToribihouFlameProjectileEntity while the item is held in use, spending durability as fuel
 * that is refilled from powder in the inventory. Using it with fuel left starts a held use. The
 * static onPlayerTick handler then plays sounds each tick, spawns three jittered projectiles per
 * tick after a short delay, and takes one durability point per tick until the fuel threshold ends
 * the use. Using it with no fuel instead reloads, trying BLACK_GUN_POWDER before Items.f_42403_.
 */
package net.mivitec.ninjaweapons.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ToribihouItem extends Item {

    private static final int MAX_DURABILITY = 300; // 最大耐久値
    /**
     * 12 × GUNPOWDER_RECOVERY 25 = 300, and 3 × BLACKPOWDER_RECOVERY 100 = 300, so one capped
     * reload of either kind covers the full MAX_DURABILITY.
     */
    private static final int MAX_GUNPOWDER_USE = 12; // 一度に使用できる最大火薬量
    private static final int GUNPOWDER_RECOVERY = 25; // 火薬1つの回復量
    private static final int MAX_BLACKPOWDER_USE = 3; // 一度に使用できる最大黒色火薬量
    private static final int BLACKPOWDER_RECOVERY = 100; // 黒色火薬1つの回復量
    /**
     * useDuration must exceed this, so the looping sound and the projectiles start at tick 6 of a
     * use.
     */
    private static final int DELAY_TICKS = 5; // ディレイtick数

    public ToribihouItem(Properties pProperties) {
        super(pProperties.m_41503_(MAX_DURABILITY)); // 耐久値を設定
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level pLevel, List<Component> list, TooltipFlag pTooltipFlag) {
        list.add(Component.m_237115_("tooltip.ninjaweapons.toribiho"));
        super.m_7373_(itemStack, pLevel, list, pTooltipFlag);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW; // アイテムの使用アニメーション
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // 耐久が尽きている時のみ火薬で回復
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            // Fuel counts as spent at max damage minus one, which is damage 299 of 300. The stack
            // therefore stops one point short of max damage instead of reaching it.
            reloadWithBlackpowder(world, player, itemstack); // 黒色火薬による回復
            // Any black powder found removes at least 100 damage, so gunpowder is tried only when
            // none was found.
            if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
                reloadWithGunpowder(world, player, itemstack); // 黒色火薬で回復できなければ通常火薬
            }
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
        }else{
            // No reload happens here; the firing and the fuel loss happen in onPlayerTick while
            // the item stays in use.
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // 使用時間の無制限を設定
        return 72000; // 約1時間
    }

    /**
     * Forge calls this for every player tick, and the START-phase check below keeps the work to
     * one pass per tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        ItemStack itemStack = player.m_21211_();

        // プレイヤーがトリビホウを使用中か確認
        if (event.phase == TickEvent.Phase.START && player.m_6117_() && itemStack.m_41720_() instanceof ToribihouItem) {
            InteractionHand hand = player.m_7655_();

            // 使用開始からの経過tick数
            int useDuration = player.m_21252_();
            // 使い始めた時

            if(useDuration == 0){
                player.m_5496_(SoundEvents.f_11796_, 1.5f, 1f);
            }

            if(useDuration > DELAY_TICKS){
                // From tick 6 on, this sound repeats every tick. It sits outside the
                // level.f_46443_ check.
                player.m_5496_(SoundEvents.f_11705_, 0.15f, 1.1f);
            }

            // Uses the same threshold as the use handler, so a tick that spends the last fuel
            // point ends the use on the next tick.
            if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
                // 耐久が尽きたら使用を止める

                    player.m_5810_();

            }else if(itemStack.m_41773_() < itemStack.m_41776_() - 1){

                // Projectiles wait for the delay, but the durability loss below runs from the
                // first tick, so ticks 0 to 5 each cost fuel without firing.
                if(!level.f_46443_ && useDuration > DELAY_TICKS){
                    // 3つの炎を出す
                    for (int i = 0; i < 3; i++) {
                        // 角度を計算
                        double angleOffsetX = (level.m_213780_().m_188500_() - 0.5) * 0.15; // X方向の角度(少しのばらつき)
                        // Each axis of the look vector, X above included, gets (r − 0.5) × 0.15
                        // from the level's random source. For example, r = 0.9 adds 0.06, which
                        // spreads the three flames slightly.
                        double angleOffsetY = (level.m_213780_().m_188500_() - 0.5) * 0.15; // Y方向の角度(少しのばらつき)
                        double angleOffsetZ = (level.m_213780_().m_188500_() - 0.5) * 0.15; // Z方向の角度(少しのばらつき)

                        // プレイヤーの向いている方向
                        Vec3 lookVec = player.m_20154_().m_82520_(angleOffsetX, angleOffsetY, angleOffsetZ).m_82541_();

                        // 使用している手の側へのずれ

                        Vec3 forwardVec;
                        // The branches differ only in the sign of the y vector passed to m_82537_.
                        // Per the comment above, this puts the 0.2-long offset on the side of the
                        // hand in use.
                        if(hand == InteractionHand.MAIN_HAND){
                            // メインハンドの場合
                            forwardVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.2);
                        }else{
                            forwardVec = lookVec.m_82537_(new Vec3(0, -1, 0)).m_82541_().m_82490_(0.2);
                        }

                        // Lowers the spawn point by 0.1. The height set below takes off a further
                        // 0.1 after adding player.m_20192_().
                        Vec3 downVec = new Vec3(0,-0.1,0);

                        // 弾のスポーン位置を使用している手の側に設定
                        Vec3 rightSpawnPosition = player.m_20182_().m_82549_(lookVec.m_82490_(0.5)).m_82549_(forwardVec).m_82549_(downVec);
                        ToribihouFlameProjectileEntity blackpowderEntity = new ToribihouFlameProjectileEntity(level, player);
                        blackpowderEntity.m_5602_(player);
                        blackpowderEntity.m_6034_(rightSpawnPosition.f_82479_, rightSpawnPosition.f_82480_ + player.m_20192_() - 0.1, rightSpawnPosition.f_82481_);
                        // Each flame flies along its own jittered look vector scaled by 0.9, the
                        // same vector used for its start offset.
                        blackpowderEntity.m_20256_(lookVec.m_82490_(0.9));
                        level.m_7967_(blackpowderEntity);
                    }
                }

                // 使用中は毎tick耐久を減らす
                itemStack.m_41622_(1, player, (entity) -> {
                    entity.m_21190_(player.m_7655_());
                });
            }
        }
    }

    /**
     * Example with damage 299: 5 in the inventory uses all 5 and sets 299 − 125 = 174. With 20 it
     * uses 12, and 299 − 300 clamps to 0, leaving 8 in the inventory. Without any, only the
     * failure sound plays.
     */
    private void reloadWithGunpowder(Level world, Player player, ItemStack itemstack) {

        // プレイヤーのインベントリから火薬を取得
        int gunpowderCount = getGunpowderCount(player);

        if (gunpowderCount > 0) {
            int gunpowderToUse = Math.min(gunpowderCount, MAX_GUNPOWDER_USE); // 一度に使用できる量を制限
            itemstack.m_41721_(Math.max(0, itemstack.m_41773_() - gunpowderToUse * GUNPOWDER_RECOVERY)); // 1つの火薬ごとの回復を減少
            // 火薬を消費してインベントリから削除
            removeGunpowderFromInventory(player, gunpowderToUse);
            player.m_5496_(SoundEvents.f_11796_, 1.5f, 0.7f);
        } else {
            player.m_5496_(SoundEvents.f_11797_, 1.0f, 1.0f);
        }
    }

    private int getGunpowderCount(Player player) {
        int count = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == Items.f_42403_) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * Takes from matching slots in index order until amount is met. Callers never ask for more
     * than was counted.
     */
    private void removeGunpowderFromInventory(Player player, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == Items.f_42403_) {
                int removeAmount = Math.min(stack.m_41613_(), remaining);
                stack.m_41774_(removeAmount);
                remaining -= removeAmount;
            }
        }
    }

    /**
     * Same steps with BLACK_GUN_POWDER, at most 3 per reload and 100 each. From damage 299, one
     * gives 199, and three or more give 0.
     */
    private void reloadWithBlackpowder(Level world, Player player, ItemStack itemstack){
        // プレイヤーのインベントリから黒色火薬を取得
        int gunpowderCount = getBlackpowderCount(player);

        if (gunpowderCount > 0) {
            int gunpowderToUse = Math.min(gunpowderCount, MAX_BLACKPOWDER_USE); // 一度に使用できる量を制限
            itemstack.m_41721_(Math.max(0, itemstack.m_41773_() - gunpowderToUse * BLACKPOWDER_RECOVERY)); // 1つの火薬ごとの回復を減少
            // 火薬を消費してインベントリから削除
            removeBlackpowderFromInventory(player, gunpowderToUse);
            player.m_5496_(SoundEvents.f_11796_, 1.5f, 0.7f);
        } else {
            player.m_5496_(SoundEvents.f_11797_, 1.0f, 1.0f);
        }
    }

    private int getBlackpowderCount(Player player) {
        int count = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == NinjaWeaponsItems.BLACK_GUN_POWDER.get()) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private void removeBlackpowderFromInventory(Player player, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == NinjaWeaponsItems.BLACK_GUN_POWDER.get()) {
                int removeAmount = Math.min(stack.m_41613_(), remaining);
                stack.m_41774_(removeAmount);
                remaining -= removeAmount;
            }
        }
    }

}
