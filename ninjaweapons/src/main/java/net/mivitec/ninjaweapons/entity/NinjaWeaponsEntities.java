/*
 * Gathers the mod's projectile and effect entity types into one deferred register under the
 * ninjaweapons namespace. The register builds each type from its supplier only when it is fired on
 * the event bus. Each static field is a RegistryObject handle that other classes read later. For
 * example, the BoShurikenProjectileEntity constructors call BO_SHURIKEN_PROJECTILE.get(). register
 * must be given the mod bus during setup, before any handle is resolved. Until then the handles
 * hold no entity type.
 */
package net.mivitec.ninjaweapons.entity;

import net.mivitec.ninjaweapons.entity.custom.BlackEffectEntity;
import net.mivitec.ninjaweapons.entity.custom.BoShurikenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.DokukenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.EmberProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.FundotsubuteProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.HourokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.KashakenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.MokubishiEntity;
import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.SmokeEffectEntity;
import net.mivitec.ninjaweapons.entity.custom.TaikokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.TetsubishiEntity;
import net.mivitec.ninjaweapons.entity.custom.ThrownKunai;
import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.TorinokoBlackProjectileEntity;
import net.mivitec.ninjaweapons.entity.custom.TorinokoProjectileEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NinjaWeaponsEntities {
    /**
     * The namespace given here prefixes every path registered below, so "shuriken_projectile"
     * becomes ninjaweapons:shuriken_projectile in the entity type registry.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ninjaweapons");

    /**
     * Each builder chain sits inside a supplier lambda, so it runs when the register fires and not
     * in this class's static initializer, where the registry is not yet open for entries.
     */
    public static final RegistryObject<EntityType<TetsubishiEntity>> TETSUBISHI_PROJECTILE =
        ENTITY_TYPES.register("tetsubishi_projectile", 
            () -> EntityType.Builder.<TetsubishiEntity>m_20704_(TetsubishiEntity::new, MobCategory.MISC)
                .m_20699_(0.3f, 0.3f)
                .m_20712_("tetsubishi_projectile"));

    public static final RegistryObject<EntityType<MokubishiEntity>> MOKUBISHI_PROJECTILE =
        ENTITY_TYPES.register("mokubishi_projectile", 
            () -> EntityType.Builder.<MokubishiEntity>m_20704_(MokubishiEntity::new, MobCategory.MISC)
                .m_20699_(0.3f, 0.3f)
                .m_20712_("mokubishi_projectile"));
                
    public static final RegistryObject<EntityType<HourokuhiyaProjectileEntity>> HOUROKUHIYA_PROJECTILE =
        ENTITY_TYPES.register("hourokuhiya_projectile",
            () -> EntityType.Builder.<HourokuhiyaProjectileEntity>m_20704_(HourokuhiyaProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("hourokuhiya_projectile"));
    
    public static final RegistryObject<EntityType<ToribihouFlameProjectileEntity>> TORIBIHOU_FLAME_PROJECTILE =
        ENTITY_TYPES.register("toribihou_flame_projectile",
            () -> EntityType.Builder.<ToribihouFlameProjectileEntity>m_20704_(ToribihouFlameProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("toribihou_flame_projectile"));
    
    public static final RegistryObject<EntityType<EmberProjectileEntity>> EMBER_PROJECTILE =
        ENTITY_TYPES.register("ember_projectile",
            () -> EntityType.Builder.<EmberProjectileEntity>m_20704_(EmberProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("ember_projectile"));

    public static final RegistryObject<EntityType<TorinokoProjectileEntity>> TORINOKO_PROJECTILE =
        ENTITY_TYPES.register("torinoko_projectile",
            () -> EntityType.Builder.<TorinokoProjectileEntity>m_20704_(TorinokoProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("torinoko_projectile"));
                
    public static final RegistryObject<EntityType<TorinokoBlackProjectileEntity>> TORINOKO_BLACK_PROJECTILE =
    ENTITY_TYPES.register("torinoko_black_projectile",
        () -> EntityType.Builder.<TorinokoBlackProjectileEntity>m_20704_(TorinokoBlackProjectileEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f)
            .m_20712_("torinoko_black_projectile"));
    
    /**
     * SMOKE_EFFECT and BLACK_EFFECT are area entities rather than thrown weapons, yet they are
     * registered exactly like the projectiles, with MISC and 0.5 floats.
     */
    public static final RegistryObject<EntityType<SmokeEffectEntity>> SMOKE_EFFECT =
        ENTITY_TYPES.register("smoke_effect",
            () -> EntityType.Builder.<SmokeEffectEntity>m_20704_(SmokeEffectEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("smoke_effect"));

    public static final RegistryObject<EntityType<BlackEffectEntity>> BLACK_EFFECT =
        ENTITY_TYPES.register("black_effect",
            () -> EntityType.Builder.<BlackEffectEntity>m_20704_(BlackEffectEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("black_effect"));
    
    public static final RegistryObject<EntityType<KashakenProjectileEntity>> KASHAKEN_PROJECTILE =
        ENTITY_TYPES.register("kashaken_projectile", 
            () -> EntityType.Builder.<KashakenProjectileEntity>m_20704_(
                    KashakenProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("kashaken_projectile"));

    /**
     * The field and path spell fundo_tsubute with an underscore, while the class is
     * FundotsubuteProjectileEntity. Code that spawns this type goes through this field.
     */
    public static final RegistryObject<EntityType<FundotsubuteProjectileEntity>> FUNDO_TSUBUTE_PROJECTILE =
        ENTITY_TYPES.register("fundo_tsubute_projectile", 
            () -> EntityType.Builder.<FundotsubuteProjectileEntity>m_20704_(
                    FundotsubuteProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.1f, 0.1f)
                .m_20712_("fundo_tsubute_projectile"));

    /**
     * Unlike most entries, this path has no _projectile suffix, so anything keyed by registry name
     * must use thrown_kunai.
     */
    public static final RegistryObject<EntityType<ThrownKunai>> THROWN_KUNAI =
    ENTITY_TYPES.register("thrown_kunai",
        () -> EntityType.Builder.<ThrownKunai>m_20704_(ThrownKunai::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f)
            .m_20712_("thrown_kunai"));

    public static final RegistryObject<EntityType<ShurikenProjectileEntity>> SHURIKEN_PROJECTILE =
        ENTITY_TYPES.register("shuriken_projectile",
            () -> EntityType.Builder.<ShurikenProjectileEntity>m_20704_(ShurikenProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("shuriken_projectile"));

    public static final RegistryObject<EntityType<TaikokuhiyaProjectileEntity>> TAIKOKUHIYA_PROJECTILE =
        ENTITY_TYPES.register("taikokuhiya_projectile",
            () -> EntityType.Builder.<TaikokuhiyaProjectileEntity>m_20704_(TaikokuhiyaProjectileEntity::new, MobCategory.MISC)
                .m_20699_(0.5f, 0.5f)
                .m_20712_("taikokuhiya_projectile"));
    
    /**
     * The (Level) and thrower constructors of BoShurikenProjectileEntity call get() on this
     * handle, so they work only after the register has fired.
     */
    public static final RegistryObject<EntityType<BoShurikenProjectileEntity>> BO_SHURIKEN_PROJECTILE =
    ENTITY_TYPES.register("bo_shuriken_projectile",
        () -> EntityType.Builder.<BoShurikenProjectileEntity>m_20704_(BoShurikenProjectileEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f)
            .m_20712_("bo_shuriken_projectile"));

    public static final RegistryObject<EntityType<DokukenProjectileEntity>> DOKUKEN_PROJECTILE =
    ENTITY_TYPES.register("dokuken_projectile",
        () -> EntityType.Builder.<DokukenProjectileEntity>m_20704_(DokukenProjectileEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f)
            .m_20712_("dokuken_projectile"));
    
    /**
     * Hooks the register onto the given bus. Without this call none of the suppliers above runs,
     * and every handle in this class stays empty.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
