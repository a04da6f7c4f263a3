/*
 * Draws the flame projectile as a thrown item whose size follows the entity's current scale, read
 * fresh on each frame.
 */
package net.mivitec.ninjaweapons.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class FlameProjectileRenderer extends ThrownItemRenderer<ToribihouFlameProjectileEntity> {
    public FlameProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ToribihouFlameProjectileEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // A scale of 0.5 draws the item at half size on every axis.
        float scale = entity.getCurrentScale();
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        // Closed only after super, since the parent's drawing must happen inside the scaled frame.
        poseStack.m_85849_();
    }
}
