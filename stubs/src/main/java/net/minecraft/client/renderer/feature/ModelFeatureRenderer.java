// Stand-in for Minecraft's ModelFeatureRenderer: only CrumblingOverlay.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {
    }
}
