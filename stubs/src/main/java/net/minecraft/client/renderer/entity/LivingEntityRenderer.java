// Stand-in for Minecraft's LivingEntityRenderer: body model plus layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    public abstract ResourceLocation getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The game stores the interpolated head yaw relative to the body; this copies the entity's
        // raw yaw.
        state.yRot = entity.getYRot();
        state.xRot = entity.getXRot();
        state.hasRedOverlay = entity.hurtTime > 0 || entity.deathTime > 0;
    }

    protected void scale(S state, PoseStack poseStack) {
    }

    // A visible body is drawn cut out; an invisible one only as its outline, if it glows.
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
        poseStack.pushPose();
        // The game also rotates, flips and animates the model before submitting; this stub only
        // scales.
        scale(state, poseStack);
        ResourceLocation texture = getTextureLocation(state);
        RenderType type = !state.isInvisible ? RenderType.entityCutoutNoCull(texture) : state.appearsGlowing() ? RenderType.outline(texture) : null;
        if (type != null) {
            nodeCollector.submitModel(model, state, poseStack, type, state.lightCoords, getOverlayCoords(state, 0.0F), -1, null, state.outlineColor, null);
        }
        for (RenderLayer<S, M> layer : layers) {
            layer.submit(poseStack, nodeCollector, state.lightCoords, state, state.yRot, state.xRot);
        }
        poseStack.popPose();
    }

    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
        return OverlayTexture.pack((int) (whiteOverlayProgress * 15.0F), state.hasRedOverlay ? 3 : 10);
    }

    public static boolean checkMagicName(Entity entity, String name) {
        // The game strips formatting codes from the name before comparing; this compares it raw.
        return entity.hasCustomName() && name.equals(entity.getCustomName().getString());
    }
}
