/*
 * Draws the floating, turning book above the hyper enchanting table block. Each frame,
 * extractRenderState copies the block entity's animation values into an EnchantTableRenderState,
 * interpolated between the previous and current tick. submit then reads only that state to place,
 * tilt and pose a BookModel, and passes the model to the node collector.
 */
package net.lorroro.grapeflavored.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import javax.annotation.Nullable;

import net.lorroro.grapeflavored.block.entity.ModHyperEnchantingTableBlockEntity;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.EnchantTableRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.MaterialSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModHyperEnchantTableRenderer implements BlockEntityRenderer<ModHyperEnchantingTableBlockEntity, EnchantTableRenderState> {

    /**
     * This is the book's texture; the render type in submit binds its texture path directly.
     */
    public static final Material BOOK_MATERIAL = new Material(TextureAtlas.LOCATION_BLOCKS,
            ResourceLocation.fromNamespaceAndPath("grape_flavored", "textures/entity/hyper_enchanting_table_book.png")
    );

    private final MaterialSet materials;
    private final BookModel bookModel;

    public ModHyperEnchantTableRenderer(BlockEntityRendererProvider.Context pContext) {
        this.materials = pContext.materials();
        // The book model is baked once from the vanilla book layer and reused for every table this
        // renderer draws.
        this.bookModel = new BookModel(pContext.bakeLayer(ModelLayers.BOOK));
    }

    @Override
    public EnchantTableRenderState createRenderState() {
        return new EnchantTableRenderState();
    }

    @Override
    public void extractRenderState(ModHyperEnchantingTableBlockEntity blockEntity, EnchantTableRenderState renderState, float partialTicks, Vec3 cameraPosition, @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTicks, cameraPosition, breakProgress);
        // Each value is blended from its previous-tick value to its current-tick value by
        // partialTicks, so motion stays smooth between ticks.
        renderState.flip = Mth.lerp(partialTicks, blockEntity.oFlip, blockEntity.flip);
        renderState.open = Mth.lerp(partialTicks, blockEntity.oOpen, blockEntity.open);
        // Time runs continuously as the tick count plus the fraction of the way into the next
        // tick.
        renderState.time = blockEntity.time + partialTicks;
        float rotationDelta = blockEntity.rot - blockEntity.oRot;

        // The rotation change is wrapped into [-π, π) so that interpolation takes the short way
        // round.
        while (rotationDelta >= (float) Math.PI) {
            rotationDelta -= (float) (Math.PI * 2);
        }

        while (rotationDelta < (float) -Math.PI) {
            rotationDelta += (float) (Math.PI * 2);
        }

        // For example, oRot 3.0 and rot -3.0 give a delta of -6.0, which becomes about 0.283 after
        // adding 2π; at partialTicks 0.5, yRot is about 3.14 rather than swinging back through 0.
        renderState.yRot = blockEntity.oRot + rotationDelta * partialTicks;
    }

    @Override
    public void submit(EnchantTableRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // popPose at the end undoes every transform here, so none of them leaks into later renders
        // that share the stack.
        poseStack.pushPose();
        poseStack.translate(0.5F, 0.75F, 0.5F);
        // The book bobs at 0.1 plus a sine of amplitude 0.01, so it floats between 0.09 and 0.11
        // above the block's centre point at height 0.75.
        poseStack.translate(0.0F, 0.1F + Mth.sin(renderState.time * 0.1F) * 0.01F, 0.0F);

        poseStack.mulPose(Axis.YP.rotation(-renderState.yRot));
        poseStack.mulPose(Axis.ZP.rotationDegrees(80.0F));

        // The two pages run half a cycle apart. frac(...) * 1.6 - 0.3 spans -0.3 to 1.3 and is
        // then clamped to 0..1, so each page rests at one end for part of every cycle. For
        // example, flip 0 gives 0.1 for the right page and 0.9 for the left.
        float rightPageFlip = Mth.frac(renderState.flip + 0.25F) * 1.6F - 0.3F;
        float leftPageFlip = Mth.frac(renderState.flip + 0.75F) * 1.6F - 0.3F;

        BookModel.State bookState = new BookModel.State(
                renderState.time, Mth.clamp(rightPageFlip, 0.0F, 1.0F), Mth.clamp(leftPageFlip, 0.0F, 1.0F), renderState.open
        );

        RenderType renderType = RenderType.entityCutout(BOOK_MATERIAL.texture());
        // A colour of -1 has every bit set, which leaves the texture untinted; breakProgress
        // carries the crumbling overlay while the block is being mined.
        nodeCollector.submitModel(
                this.bookModel, bookState, poseStack, renderType, renderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0, renderState.breakProgress
        );
        poseStack.popPose();
    }
}
