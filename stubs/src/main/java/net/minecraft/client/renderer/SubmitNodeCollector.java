// Stand-in for Minecraft's SubmitNodeCollector: records each model submission instead of drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public record ModelSubmit(Model<?> model, Object state, Matrix4f pose, RenderType renderType, int light, int overlay, int outlineColor, int order) {
    }

    // Shared with its order(n) views, in submission order.
    public final List<ModelSubmit> models;
    private final int order;

    public SubmitNodeCollector() {
        this(new ArrayList<>(), 0);
    }

    private SubmitNodeCollector(List<ModelSubmit> models, int order) {
        this.models = models;
        this.order = order;
    }

    public SubmitNodeCollector order(int order) { return new SubmitNodeCollector(models, order); }

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay,
                                int tint, @Nullable TextureAtlasSprite sprite, int outlineColor, @Nullable ModelFeatureRenderer.CrumblingOverlay crumbling) {
        // The tint, sprite and crumbling arguments are dropped here, while the game's collector
        // keeps them for drawing.
        models.add(new ModelSubmit(model, state, new Matrix4f(poseStack.last().pose()), renderType, light, overlay, outlineColor, order));
    }
}
