// Stands in for the Minecraft class net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod asks for, each with the id of the field the code uses. */
public class SoundEvents {
    public static final SoundEvent IRON_DOOR_CLOSE = sound("iron_door_close");
    public static final SoundEvent ITEM_BREAK = sound("item_break");
    public static final SoundEvent TRIDENT_RETURN = sound("trident_return");
    public static final SoundEvent f_11687_ = sound("f_11687_");
    public static final SoundEvent f_11705_ = sound("f_11705_");
    public static final SoundEvent f_11796_ = sound("f_11796_");
    public static final SoundEvent f_11797_ = sound("f_11797_");
    public static final SoundEvent f_11874_ = sound("f_11874_");
    public static final SoundEvent f_11913_ = sound("f_11913_");
    public static final SoundEvent f_11932_ = sound("f_11932_");
    public static final SoundEvent f_11937_ = sound("f_11937_");
    public static final SoundEvent f_12450_ = sound("f_12450_");
    public static final SoundEvent f_12473_ = sound("f_12473_");
    public static final SoundEvent f_12514_ = sound("f_12514_");
    public static final SoundEvent f_12515_ = sound("f_12515_");
    public static final SoundEvent f_12516_ = sound("f_12516_");

    /**
     * Ids are built from the field names, so they differ from the game's, where ITEM_BREAK has the
     * id minecraft:entity.item.break.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
