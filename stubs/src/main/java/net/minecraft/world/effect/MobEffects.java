// Stands in for the Minecraft class net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

/**
 * The vanilla effects the mod uses, named after its fields. Where the code uses a readable and an
 * obfuscated name for one effect (blindness, slowness: the comments beside the calls say so), both
 * fields hold the same effect.
 */
public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect("f_19610_");
    public static final MobEffect BLINDNESS = f_19610_;
    public static final MobEffect f_19597_ = new MobEffect("f_19597_");
    public static final MobEffect MOVEMENT_SLOWDOWN = f_19597_;
    public static final MobEffect f_19604_ = new MobEffect("f_19604_");
    public static final MobEffect f_19612_ = new MobEffect("f_19612_");
    public static final MobEffect f_19614_ = new MobEffect("f_19614_");
    public static final MobEffect f_19615_ = new MobEffect("f_19615_");
}
