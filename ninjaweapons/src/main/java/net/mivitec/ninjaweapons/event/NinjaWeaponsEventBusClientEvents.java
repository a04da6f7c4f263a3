/*
 * Registers the mod's client-side rendering pieces on the mod event bus: a layer definition for
 * each custom entity model, a renderer for each projectile and effect entity type, and providers
 * for two particle types. Layers and renderers must agree. A renderer such as TsubuteRenderer
 * bakes its model from the LAYER_LOCATION key registered in registerLayerDefinitions. Forge finds
 * the static methods through the class annotation, so nothing here is called directly.
 */
package net.mivitec.ninjaweapons.event;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.entity.model.BoShurikenModel;
import net.mivitec.ninjaweapons.entity.model.DokukenModel;
import net.mivitec.ninjaweapons.entity.model.KashakenModel;
import net.mivitec.ninjaweapons.entity.model.MokubishiModel;
import net.mivitec.ninjaweapons.entity.model.ShurikenModel;
import net.mivitec.ninjaweapons.entity.model.TaikokuhiyaModel;
import net.mivitec.ninjaweapons.entity.model.TetsubishiModel;
import net.mivitec.ninjaweapons.entity.model.ThrownKunaiModel;
import net.mivitec.ninjaweapons.entity.model.TsubuteModel;
import net.mivitec.ninjaweapons.entity.renderer.BoShurikenRenderer;
import net.mivitec.ninjaweapons.entity.renderer.DokukenRenderer;
import net.mivitec.ninjaweapons.entity.renderer.FlameProjectileRenderer;
import net.mivitec.ninjaweapons.entity.renderer.KashakenRenderer;
import net.mivitec.ninjaweapons.entity.renderer.MokubishiRenderer;
import net.mivitec.ninjaweapons.entity.renderer.ShurikenRenderer;
import net.mivitec.ninjaweapons.entity.renderer.TaikokuhiyaRenderer;
import net.mivitec.ninjaweapons.entity.renderer.TetsubishiRenderer;
import net.mivitec.ninjaweapons.entity.renderer.ThrownKunaiRenderer;
import net.mivitec.ninjaweapons.entity.renderer.TsubuteRenderer;
import net.mivitec.ninjaweapons.particle.NinjaWeaponsParticles;
import net.mivitec.ninjaweapons.particle.custom.SmokeCloudParticle;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps the class from being subscribed on a dedicated server, where these client
 * renderer classes are not available. Bus.MOD routes the mod lifecycle events, including these
 * registration events, to it.
 */
@Mod.EventBusSubscriber(modid = "ninjaweapons", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NinjaWeaponsEventBusClientEvents {

  /**
   * Each model's LAYER_LOCATION is tied to its createLayer factory. A model left out here has
   * nothing to bake when its renderer's constructor asks the context for that layer.
   */
  @SubscribeEvent
  public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
    event.registerLayerDefinition(ThrownKunaiModel.LAYER_LOCATION, ThrownKunaiModel::createLayer);
    event.registerLayerDefinition(ShurikenModel.LAYER_LOCATION, ShurikenModel::createLayer);
    event.registerLayerDefinition(KashakenModel.LAYER_LOCATION, KashakenModel::createLayer);
    event.registerLayerDefinition(TetsubishiModel.LAYER_LOCATION, TetsubishiModel::createLayer);
    event.registerLayerDefinition(MokubishiModel.LAYER_LOCATION, MokubishiModel::createLayer);
    event.registerLayerDefinition(TsubuteModel.LAYER_LOCATION, TsubuteModel::createLayer);
    event.registerLayerDefinition(TaikokuhiyaModel.LAYER_LOCATION, TaikokuhiyaModel::createLayer);
    event.registerLayerDefinition(BoShurikenModel.LAYER_LOCATION, BoShurikenModel::createLayer);
    event.registerLayerDefinition(DokukenModel.LAYER_LOCATION, DokukenModel::createLayer);
  }

  /**
   * Each entity type from NinjaWeaponsEntities gets a renderer factory. The .get() calls need the
   * entity registry to be filled already when this event fires.
   */
  @SubscribeEvent
  public static void registerRenderer(EntityRenderersEvent.RegisterRenderers event)
  {
    // The flame projectile has a dedicated renderer but no model layer registered in
    // registerLayerDefinitions.
    event.registerEntityRenderer(NinjaWeaponsEntities.TORIBIHOU_FLAME_PROJECTILE.get(), FlameProjectileRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.TETSUBISHI_PROJECTILE.get(), TetsubishiRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.MOKUBISHI_PROJECTILE.get(), MokubishiRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.SHURIKEN_PROJECTILE.get(), ShurikenRenderer::new);
    // These six types use the built-in ThrownItemRenderer instead of a custom model, so none of
    // them needs a layer definition above.
    event.registerEntityRenderer(NinjaWeaponsEntities.HOUROKUHIYA_PROJECTILE.get(), ThrownItemRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.EMBER_PROJECTILE.get(), ThrownItemRenderer::new );
    event.registerEntityRenderer(NinjaWeaponsEntities.TORINOKO_PROJECTILE.get(), ThrownItemRenderer::new );
    event.registerEntityRenderer(NinjaWeaponsEntities.TORINOKO_BLACK_PROJECTILE.get(), ThrownItemRenderer::new );
    event.registerEntityRenderer(NinjaWeaponsEntities.SMOKE_EFFECT.get(), ThrownItemRenderer::new );
    event.registerEntityRenderer(NinjaWeaponsEntities.BLACK_EFFECT.get(), ThrownItemRenderer::new );
    event.registerEntityRenderer(NinjaWeaponsEntities.KASHAKEN_PROJECTILE.get(), KashakenRenderer::new);
    // The entity type and renderer names differ, but this is the pairing that makes
    // TsubuteRenderer draw FUNDO_TSUBUTE_PROJECTILE, relying on the TsubuteModel layer from
    // registerLayerDefinitions.
    event.registerEntityRenderer(NinjaWeaponsEntities.FUNDO_TSUBUTE_PROJECTILE.get(), TsubuteRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.THROWN_KUNAI.get(), ThrownKunaiRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.TAIKOKUHIYA_PROJECTILE.get(), TaikokuhiyaRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE.get(), BoShurikenRenderer::new);
    event.registerEntityRenderer(NinjaWeaponsEntities.DOKUKEN_PROJECTILE.get(), DokukenRenderer::new);
  }

  /**
   * The two particle types are both bound to the same SmokeCloudParticle.Provider constructor.
   */
  @SubscribeEvent
  public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
    // Registration goes through the client instance's f_91061_ field rather than through the event
    // object.
    Minecraft.m_91087_().f_91061_.m_107378_(NinjaWeaponsParticles.SMOKE_CLOUD_PARTICLES.get(),
        SmokeCloudParticle.Provider::new);
    Minecraft.m_91087_().f_91061_.m_107378_(NinjaWeaponsParticles.BLACK_CLOUD_PARTICLES.get(),
        SmokeCloudParticle.Provider::new);
  }

}
