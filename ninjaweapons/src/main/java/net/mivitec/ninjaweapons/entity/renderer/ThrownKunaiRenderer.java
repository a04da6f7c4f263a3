/*
 * Draws the thrown kunai entity as a 3D model, the smallest here at 0.25 scale. Each frame it
 * rotates the model by the entity's yaw minus 90 and pitch plus 90, both from m_14179_ with
 * partialTicks, and draws it with the kunai texture and the foil flag from isFoil(). All
 * transforms are undone before the parent call.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivitec.ninjaweapons.entity.custom.ThrownKunai;
import net.mivitec.ninjaweapons.entity.model.ThrownKunaiModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ThrownKunaiRenderer extends EntityRenderer<ThrownKunai> {
    /**
     * Shared by every kunai; m_5478_ returns this constant.
     */
    public static final ResourceLocation KUNAI_LOCATION = new ResourceLocation("ninjaweapons", "textures/entity/kunai.png");
    private final ThrownKunaiModel model;

    public ThrownKunaiRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // ThrownKunaiModel.LAYER_LOCATION must name the layer this model reads, or the constructor
        // builds from the wrong parts.
        this.model = new ThrownKunaiModel(pContext.m_174023_(ThrownKunaiModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ThrownKunai entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        float scale = 0.25F;
        // A quarter of model size on every axis, applied before the rotations.
        poseStack.m_85841_(scale, scale, scale);

        // Rotate to the entity's interpolated yaw and pitch
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
        // Pitch is turned after yaw, so swapping the two calls changes how the kunai points; a
        // pitch of -90 gives a turn of 0.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90));

        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                buffer, model.m_103119_(m_5478_(entity)), false, entity.isFoil());
        // Full colour and alpha with OverlayTexture.f_118083_; packedLight passes the caller's
        // light through unchanged.
        model.m_7695_(poseStack, vertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // The parent draws with the caller's own stack, outside the 0.25 scale and the rotations.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownKunai pEntity) {
        return KUNAI_LOCATION;
    }
}
