/*
 * Draws the fundo tsubute projectile with TsubuteModel and one fixed texture. The constructor
 * bakes the model from the layer that NinjaWeaponsEventBusClientEvents registers under
 * TsubuteModel.LAYER_LOCATION. Each frame the pose is scaled to a tenth and turned by two angles
 * taken from the entity's values. The model is drawn inside a matrix push/pop pair, and the
 * superclass render runs afterwards.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivitec.ninjaweapons.entity.custom.FundotsubuteProjectileEntity;
import net.mivitec.ninjaweapons.entity.model.TsubuteModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class TsubuteRenderer extends EntityRenderer<FundotsubuteProjectileEntity> {

  /**
   * The texture does not depend on the entity, so every tsubute looks the same; m_5478_ returns
   * this value.
   */
  public static final ResourceLocation TSUBUTE_LOCATION =
      new ResourceLocation("ninjaweapons", "textures/entity/tsubute.png");

  private final TsubuteModel model;

  public TsubuteRenderer(EntityRendererProvider.Context pContext) {
    super(pContext);
    // Needs the TsubuteModel layer definition registered first; without it the model cannot be
    // baked.
    this.model = new TsubuteModel(pContext.m_174023_(TsubuteModel.LAYER_LOCATION));
  }

  @Override
  public void m_7392_(
      FundotsubuteProjectileEntity pEntity, float pEntityYaw, float pPartialTicks,
      PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight)
  {
    pMatrixStack.m_85836_();

    float scale = 0.1F;
    pMatrixStack.m_85841_(scale, scale, scale);

    // Added to the first rotation so that tsubute in flight are not all turned alike. For example,
    // a blended value of 100 with randomAngle 30 gives 100 - 90 + 30 = 40.
    float randomAngle = pEntity.getRandomRotationAngle();

    pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(
        Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F + randomAngle));

    // The second angle mixes the entity's f_19860_ and m_146909_() values by pPartialTicks and
    // adds a fixed offset of 90.
    pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(
        Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));

    // The buffer is chosen from the same texture that m_5478_ returns, and the glint flag comes
    // from the entity's isFoil().
    VertexConsumer vertexConsumer = ItemRenderer.m_115222_(pBuffer,
        this.model.m_103119_(m_5478_(pEntity)), false, pEntity.isFoil());

    // The four trailing 1.0F values pass a white, fully opaque tint, so the texture colours are
    // drawn unchanged.
    this.model.m_7695_(pMatrixStack, vertexConsumer, pPackedLight,
        OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

    pMatrixStack.m_85849_();

    // This runs after the pop and gets the arguments the method received.
    super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
  }

  @Override
  public ResourceLocation m_5478_(FundotsubuteProjectileEntity pEntity) {
    return TSUBUTE_LOCATION;
  }
}
