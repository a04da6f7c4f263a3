/*
 * Draws the taikokuhiya projectile entity from its own model at a fixed 0.8 scale, larger than the
 * 0.35 used by the other thrown weapons here. Each frame it rotates the model to the entity's yaw
 * and pitch through m_14179_ with partialTicks. It then draws with the texture m_5478_ returns and
 * the foil flag from isFoil(). The stack is closed before the parent call.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivitec.ninjaweapons.entity.custom.TaikokuhiyaProjectileEntity;
import net.mivitec.ninjaweapons.entity.model.TaikokuhiyaModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class TaikokuhiyaRenderer extends EntityRenderer<TaikokuhiyaProjectileEntity> {
    /**
     * Fixed texture for all taikokuhiya; m_5478_ returns it for any entity.
     */
    public static final ResourceLocation TAIKOKUHIYA_LOCATION = new ResourceLocation("ninjaweapons", "textures/entity/taikokuhiya.png");
    private final TaikokuhiyaModel model;

    public TaikokuhiyaRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // TaikokuhiyaModel.LAYER_LOCATION chooses the layer the model is built from; it must match
        // this model.
        this.model = new TaikokuhiyaModel(pContext.m_174023_(TaikokuhiyaModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(TaikokuhiyaProjectileEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Fixed scale
        float scale = 0.8f;
        // The same value goes on all three axes, so the model keeps its proportions at 0.8 size.
        poseStack.m_85841_(scale, scale, scale);

        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
        // Yaw is offset by -90 and pitch by +90; a yaw of 90 and pitch of 0 give turns of 0 and 90
        // degrees.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90));

        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                buffer, model.m_103119_(m_5478_(entity)), false, entity.isFoil());
        // Drawn with the light level passed in as packedLight, OverlayTexture.f_118083_, and full
        // colour and alpha.
        model.m_7695_(poseStack, vertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // The parent runs outside the pushed frame, so it is not scaled by 0.8.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(TaikokuhiyaProjectileEntity pEntity) {
        return TAIKOKUHIYA_LOCATION;
    }
}
