/*
 * Draws the shuriken projectile entity with its own model and texture. The model is built once
 * from the context. Each draw opens the stack, scales by 0.35, then rotates about the f_252436_
 * axis and then the f_252403_ axis using the entity's yaw and pitch weighted by partialTicks. It
 * draws the model in full colour and closes the stack before calling the parent.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
import net.mivitec.ninjaweapons.entity.model.ShurikenModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ShurikenRenderer extends EntityRenderer<ShurikenProjectileEntity> {
    /**
     * All shuriken use this texture, since m_5478_ ignores its argument.
     */
    public static final ResourceLocation SHURIKEN_LOCATION = new ResourceLocation("ninjaweapons", "textures/entity/shuriken.png");
    private final ShurikenModel model;

    public ShurikenRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // ShurikenModel.LAYER_LOCATION must point to the layer this model is built for.
        this.model = new ShurikenModel(pContext.m_174023_(ShurikenModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ShurikenProjectileEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        float scale = 0.35F; // Scale the model
        poseStack.m_85841_(scale, scale, scale);

        // Apply rotations
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
        // Applied after the yaw rotation, so the order matters; if m_14179_ returns 45 here, the
        // turn is 135.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) + 90));

        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                buffer, model.m_103119_(m_5478_(entity)), false, entity.isFoil());
        // The four 1.0F values pass colour and alpha unchanged, and OverlayTexture.f_118083_ is
        // the overlay given to every part.
        model.m_7695_(poseStack, vertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // Called after m_85849_, so the 0.35 scale and both rotations stay local to the model
        // drawing.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
    @Override
    public ResourceLocation m_5478_(ShurikenProjectileEntity pEntity) {
        return SHURIKEN_LOCATION;
    }
}
