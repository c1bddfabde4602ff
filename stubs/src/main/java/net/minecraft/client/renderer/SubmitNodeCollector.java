// Stand-in for Minecraft's SubmitNodeCollector: records every submission (with a copy of the pose) instead of drawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SubmitNodeCollector {
    public record ModelSubmit(Model<?> model, Object state, PoseStack.Pose pose, RenderType renderType, int light,
                              int overlay, int tint, @Nullable TextureAtlasSprite sprite, int outlineColor,
                              @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay, int order) {
        public ResourceLocation texture() {
            return renderType.texture();
        }
    }

    public record NameTagSubmit(Component text, PoseStack.Pose pose, int light, int order) {
    }

    /** Shared by this collector and every order(n) view of it, in submission order. */
    public final List<ModelSubmit> models;
    public final List<NameTagSubmit> nameTags;
    private final int order;

    public SubmitNodeCollector() {
        this(new ArrayList<>(), new ArrayList<>(), 0);
    }

    private SubmitNodeCollector(List<ModelSubmit> models, List<NameTagSubmit> nameTags, int order) {
        this.models = models;
        this.nameTags = nameTags;
        this.order = order;
    }

    /** A view that records into the same lists with the given order. */
    public SubmitNodeCollector order(int order) {
        return new SubmitNodeCollector(models, nameTags, order);
    }

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light,
                                int overlay, int tint, @Nullable TextureAtlasSprite sprite, int outlineColor,
                                @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        models.add(new ModelSubmit(model, state, poseStack.last().copy(), renderType, light, overlay, tint, sprite,
                outlineColor, crumblingOverlay, order));
    }

    public void submitNameTag(PoseStack poseStack, Component text, int light) {
        nameTags.add(new NameTagSubmit(text, poseStack.last().copy(), light, order));
    }
}
