/*
 * Draws a tetsubishi entity as a 3D model at 0.4 scale, turned upside down by 180 degrees about
 * the f_252529_ axis. It applies no yaw or pitch, so every instance has the same orientation
 * whatever the entity's rotation. The model is built once, and the stack is closed before the
 * parent draw.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivitec.ninjaweapons.entity.custom.TetsubishiEntity;
import net.mivitec.ninjaweapons.entity.model.TetsubishiModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class TetsubishiRenderer extends EntityRenderer<TetsubishiEntity> {
    /**
     * Every tetsubishi uses this one texture, as m_5478_ ignores its argument.
     */
    public static final ResourceLocation TETSUBISHI_LOCATION = new ResourceLocation("ninjaweapons", "textures/entity/tetsubishi.png");
    private final TetsubishiModel model;

    public TetsubishiRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // Depends on TetsubishiModel.LAYER_LOCATION being available from the context when the
        // renderer is made.
        this.model = new TetsubishiModel(pContext.m_174023_(TetsubishiModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(TetsubishiEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        float scale = 0.4F;
        // Scaling comes before the flip; since both are uniform about the origin, their order does
        // not change the shape here.
        poseStack.m_85841_(scale, scale, scale);

        // Flip the model over
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));

        // isFoil() is read from the entity on each frame, so the foil flag can differ between
        // instances.
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                buffer, model.m_103119_(m_5478_(entity)), false, entity.isFoil());
        model.m_7695_(poseStack, vertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // The parent gets the stack after m_85849_, free of the scale and flip.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
    @Override
    public ResourceLocation m_5478_(TetsubishiEntity pEntity) {
        return TETSUBISHI_LOCATION;
    }
}
