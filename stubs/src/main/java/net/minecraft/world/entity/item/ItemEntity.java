// Stands in for the Minecraft class net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the level; the stand-in keeps only where it lies. */
public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_((t, l) -> null, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("item");

    public ItemEntity(Level level, double x, double y, double z) {
        super(TYPE, level);
        m_6034_(x, y, z);
    }
}
