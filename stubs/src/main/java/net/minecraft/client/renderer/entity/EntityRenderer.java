// Stand-in for Minecraft's EntityRenderer: extracts a state from an entity, then submits it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /** The game's path: a fresh state extracted from the entity, with its shadow radius. */
    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        state.shadowRadius = getShadowRadius(state);
        return state;
    }

    // No light engine or teams here: full light, white glow outline.
    public void extractRenderState(T entity, S state, float partialTick) {
        state.isInvisible = entity.isInvisible();
        state.lightCoords = LightTexture.FULL_BRIGHT;
        state.outlineColor = entity.isCurrentlyGlowing() ? 0xFFFFFF : EntityRenderState.NO_OUTLINE;
    }

    protected float getShadowRadius(S state) { return shadowRadius; }

    public abstract void submit(S state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState);
}
