/*
 * Makes a reusable item with 64 durability that, on the server, launches a slow
 * EmberProjectileEntity along the player's look direction, plays a sound and records the use. Each
 * use costs one durability point instead of removing the item from the stack.
 */
package net.mivitec.ninjaweapons.item.custom;

import net.mivitec.ninjaweapons.entity.custom.EmberProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UchitakeItem extends Item {
    // Define the maximum durability constant
    private static final int MAX_DURABILITY = 64;

    public UchitakeItem(Properties pProperties) {
        // Setting durability on the properties before they reach Item means the item breaks after
        // 64 server-side uses.
        super(pProperties.m_41503_(MAX_DURABILITY)); // Use the constant for max durability
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Throw an EmberProjectileEntity
        if (!level.f_46443_) {
            EmberProjectileEntity ember = new EmberProjectileEntity(level, player);
            ember.m_5602_(player);
            ember.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            // Scaling the look vector by 0.8 sets the launch speed, which is lower than the 1.5
            // used by TorinokoItem.
            ember.m_20256_(player.m_20154_().m_82490_(0.8D)); // Low speed projectile
            level.m_7967_(ember);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11874_, SoundSource.PLAYERS, 0.5F, 1.0F);

            // Reduce durability
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            // The statistic is counted only on the server, together with the durability loss
            // above, whose callback signals the break for the hand that held the item.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // The result is success on the client and consume on the server, carrying the same stack,
        // which may have just broken.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
