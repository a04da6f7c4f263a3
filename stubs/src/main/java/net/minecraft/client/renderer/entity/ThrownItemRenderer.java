// Stands in for the Minecraft/Forge class net.minecraft.client.renderer.entity.ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Draws the item its entity shows, in the current pose.
 */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
            int packedLight) {
        // Unlike the game's renderer, this does no scaling, no turn to face the camera and no skip
        // of a close entity in its first ticks.
        itemRenderer.renderStatic(entity.m_7846_(), packedLight, OverlayTexture.f_118083_, poseStack, buffer);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /** The shown item's texture, <namespace>:textures/item/<path>.png after its registry id. */
    @Override
    public ResourceLocation m_5478_(T entity) {
        // The game returns the block atlas here instead.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_());
        return new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
    }
}
