// Stand-in for Minecraft's BlockEntityRenderState: light and break progress.
package net.minecraft.client.renderer.blockentity.state;

import javax.annotation.Nullable;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;

public class BlockEntityRenderState {
    public int lightCoords;
    @Nullable public ModelFeatureRenderer.CrumblingOverlay breakProgress;
}
