/*
 * Launches one BoShurikenProjectileEntity whenever a dispenser uses this behaviour. The entity is
 * placed at a point worked out from the dispenser's block and its DispenserBlock.f_52659_ state
 * value, and aimed along that same facing with a small random jitter. It is then added to the
 * level, a sound plays at the spawn point, and m_41774_(1) is called on the stack, which is
 * returned.
 */
package net.mivitec.ninjaweapons.dispenser;

import java.util.Random;

import net.mivitec.ninjaweapons.entity.custom.BoShurikenProjectileEntity;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

public class BoShurikenDispenseBehavior implements DispenseItemBehavior {
    /**
     * One generator, shared by every call on every instance of this class, so each dispense draws
     * new jitter values.
     */
    private static final Random RANDOM = new Random();

    @Override
    public ItemStack m_6115_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Vec3 position = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_)).m_252807_();
        BoShurikenProjectileEntity boShurikenProjectileEntity = new BoShurikenProjectileEntity(level);
        boShurikenProjectileEntity.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
        // The entity receives the m_41777_ result taken before m_41774_(1) runs below, so it
        // reflects the stack as it arrived.
        boShurikenProjectileEntity.setBoShurikenItem(stack.m_41777_());

        Vec3 direction = Vec3.m_82528_(source.m_6414_().m_61143_(DispenserBlock.f_52659_).m_122436_());
        double offsetX = RANDOM.nextGaussian() * 0.02;
        double offsetY = RANDOM.nextGaussian() * 0.02;
        double offsetZ = RANDOM.nextGaussian() * 0.02;
        boShurikenProjectileEntity.m_6686_(direction.f_82479_ + offsetX, direction.f_82480_ + offsetY, direction.f_82481_ + offsetZ, 1.5F, 1.0F);

        level.m_7967_(boShurikenProjectileEntity);

        level.m_6263_(null, position.f_82479_, position.f_82480_, position.f_82481_, SoundEvents.f_11687_, SoundSource.BLOCKS, 1.0F, 1.2F);

        stack.m_41774_(1);

        // The same stack object passed in is returned, not a new one.
        return stack;
    }
}
