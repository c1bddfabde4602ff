/*
 * Draws the translucent outer shell of a slime as a render layer on top of the body that
 * CustomSlimeRenderer submits. The vanilla outer-slime model is baked once in the constructor.
 * Each submit picks between the same two textures the renderer uses, based on the render state's
 * isBlandito flag. It submits nothing for an invisible slime unless it is glowing, in which case
 * only an outline pass is sent. Otherwise it sends a translucent pass. Both passes go in at order
 * 1, after the default-order body.
 */
package net.lorroro.grapeflavored.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomSlimeOuterLayer
extends RenderLayer<CustomSlimeRenderState, SlimeModel> {
    private final SlimeModel model;

    public CustomSlimeOuterLayer(RenderLayerParent<CustomSlimeRenderState, SlimeModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        // A separate model from the renderer's body model, baked from the vanilla outer slime
        // layer so the shell has its own geometry.
        this.model = new SlimeModel(modelSet.bakeLayer(ModelLayers.SLIME_OUTER));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, CustomSlimeRenderState renderState, float yRot, float xRot) {
        ResourceLocation resourceLocation = renderState.isBlandito ? CustomSlimeRenderer.BLANDITO_LOCATION : CustomSlimeRenderer.SLIME_LOCATION;
        // Cases: visible slime gives a translucent pass whether glowing or not; invisible and
        // glowing gives an outline-only pass; invisible and not glowing submits nothing.
        boolean outlineOnly = renderState.appearsGlowing() && renderState.isInvisible;
        if (!renderState.isInvisible || outlineOnly) {
            // A white-overlay progress of 0 leaves only the hurt tint the state carries.
            int overlayCoords = LivingEntityRenderer.getOverlayCoords(renderState, 0.0f);
            if (outlineOnly) {
                // The tint of -1 is opaque white as packed ARGB, so the texture colours pass
                // through unchanged; the outline colour comes from the state.
                nodeCollector.order(1).submitModel(this.model, renderState, poseStack, RenderType.outline(resourceLocation), packedLight, overlayCoords, -1, null, renderState.outlineColor, null);
            } else {
                nodeCollector.order(1).submitModel(this.model, renderState, poseStack, RenderType.entityTranslucent(resourceLocation), packedLight, overlayCoords, -1, null, renderState.outlineColor, null);
            }
        }
    }
}
