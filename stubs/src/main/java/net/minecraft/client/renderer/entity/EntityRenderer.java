// Stand-in for Minecraft's EntityRenderer: extracts a render state from an entity and submits it (recorded, not drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    /** Outline colour of a glowing entity (the stand-in has no teams). */
    public static final int GLOWING_OUTLINE = 0xFFFFFF;

    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /** The host's path: a fresh state, extracted from the entity, with its shadow radius. */
    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        state.shadowRadius = getShadowRadius(state);
        return state;
    }

    public void extractRenderState(T entity, S state, float partialTick) {
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.isInvisible = entity.isInvisible();
        // The stand-in world has no light engine: everything is lit fully.
        state.lightCoords = LightTexture.FULL_BRIGHT;
        state.outlineColor = entity.isCurrentlyGlowing() ? GLOWING_OUTLINE : EntityRenderState.NO_OUTLINE;
        state.nameTag = entity.hasCustomName() ? entity.getCustomName() : null;
    }

    protected float getShadowRadius(S state) {
        return shadowRadius;
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
        if (state.nameTag != null) {
            nodeCollector.submitNameTag(poseStack, state.nameTag, state.lightCoords);
        }
    }
}
