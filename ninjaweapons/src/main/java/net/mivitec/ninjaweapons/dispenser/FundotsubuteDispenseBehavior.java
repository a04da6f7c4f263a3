/*
 * Fires a volley of twelve FundotsubuteProjectileEntity from a dispenser in one call. All twelve
 * start at the same point in front of the dispenser's facing. Each one gets its own m_41777_
 * result from the stack and its own random aim jitter. After the loop, a single sound plays and a
 * single m_41774_(1) call is made on the stack.
 */
package net.mivitec.ninjaweapons.dispenser;

import java.util.Random;

import net.mivitec.ninjaweapons.entity.custom.FundotsubuteProjectileEntity;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

public class FundotsubuteDispenseBehavior implements DispenseItemBehavior {
    private static final Random RANDOM = new Random();

    @Override
    public ItemStack m_6115_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Vec3 position = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_)).m_252807_();
        // Twelve entities spawn, but the stack is touched only once, after the loop, so one item
        // yields the whole volley.
        for (int i = 0; i < 12; i++) {
            FundotsubuteProjectileEntity fundotsubuteProjectileEntity = new FundotsubuteProjectileEntity(level);
            fundotsubuteProjectileEntity.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
            fundotsubuteProjectileEntity.setTsubuteItem(stack.m_41777_());

            Vec3 direction = Vec3.m_82528_(source.m_6414_().m_61143_(DispenserBlock.f_52659_).m_122436_());
            // X and Z jitter use a scale of 0.1, five times the Y scale of 0.02. For example, a
            // draw of 1.0 moves the X aim by 0.1 but would move Y by only 0.02. These are world
            // axes, whatever the facing.
            double offsetX = RANDOM.nextGaussian() * 0.1;
            double offsetY = RANDOM.nextGaussian() * 0.02;
            double offsetZ = RANDOM.nextGaussian() * 0.1;
            fundotsubuteProjectileEntity.m_6686_(direction.f_82479_ + offsetX, direction.f_82480_ + offsetY, direction.f_82481_ + offsetZ, 1.5F, 1.0F);

            level.m_7967_(fundotsubuteProjectileEntity);
        }

        // Played once for the volley, not once per entity.
        level.m_6263_(null, position.f_82479_, position.f_82480_, position.f_82481_, SoundEvents.f_11687_, SoundSource.BLOCKS, 1.0F, 1.2F);

        stack.m_41774_(1);

        return stack;
    }
}
