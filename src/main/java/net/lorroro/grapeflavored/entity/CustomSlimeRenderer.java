/*
 * Renders vanilla Slime entities and swaps in a second texture when a slime has the magic name
 * "Blandito". extractRenderState copies the interpolated squish, the size and the name flag into a
 * CustomSlimeRenderState each frame. The scaling, shadow, texture lookup and outer layer then read
 * only that state. The constructor bakes the inner body model and adds CustomSlimeOuterLayer, so
 * body and shell make the same texture choice.
 */
package net.lorroro.grapeflavored.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Slime;

public class CustomSlimeRenderer extends MobRenderer<Slime, CustomSlimeRenderState, SlimeModel> {
    public static final ResourceLocation SLIME_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/slime/slime.png");
    public static final ResourceLocation BLANDITO_LOCATION = ResourceLocation.fromNamespaceAndPath("grape_flavored", "textures/entity/slime/blandito.png");

    public CustomSlimeRenderer(EntityRendererProvider.Context context) {
        // The 0.25 passed here is only the starting shadow radius; getShadowRadius replaces it
        // with a size-based value.
        super(context, new SlimeModel(context.bakeLayer(ModelLayers.SLIME)), 0.25f);
        this.addLayer(new CustomSlimeOuterLayer(this, context.getModelSet()));
    }

    @Override
    protected float getShadowRadius(CustomSlimeRenderState renderState) {
        // Grows linearly with size, so a size 4 slime casts a shadow of radius 1.0.
        return renderState.size * 0.25f;
    }

    @Override
    protected void scale(CustomSlimeRenderState pRenderState, PoseStack pPoseStack) {
        // The 0.999 shrink and 0.001 lift come before the size scale, so the later scale
        // multiplies them too.
        pPoseStack.scale(0.999F, 0.999F, 0.999F);
        pPoseStack.translate(0.0F, 0.001F, 0.0F);
        float size = pRenderState.size;
        // Squish is damped by size: squish 1 at size 2 gives 1 / 2 = 0.5.
        float squish = pRenderState.squish / (size * 0.5F + 1.0F);
        float widthScale = 1.0F / (squish + 1.0F);
        // Widens and flattens, or narrows and stretches, while scaling by size. With squish 0.5 and
        // size 2: widthScale = 0.667, so width and depth are 1.33 and height is 3.0.
        pPoseStack.scale(widthScale * size, 1.0F / widthScale * size, widthScale * size);
    }

    @Override
    public ResourceLocation getTextureLocation(CustomSlimeRenderState pRenderState) {
        // Must stay in step with CustomSlimeOuterLayer, which picks between the same two constants
        // from the same flag.
        if (pRenderState.isBlandito) return BLANDITO_LOCATION;
        return SLIME_LOCATION;
    }

    @Override
    public CustomSlimeRenderState createRenderState() {
        return new CustomSlimeRenderState();
    }

    @Override
    public void extractRenderState(Slime slime, CustomSlimeRenderState renderState, float partialTick) {
        super.extractRenderState(slime, renderState, partialTick);
        // Blends previous and current squish by frame progress: with oSquish 0, squish 1 and
        // partialTick 0.25, the state holds 0.25.
        renderState.squish = Mth.lerp(partialTick, slime.oSquish, slime.squish);
        renderState.size = slime.getSize();
        // Computed every frame from the entity's name, so renaming a slime changes its texture at
        // once.
        renderState.isBlandito = checkMagicName(slime, "Blandito");
    }
}
