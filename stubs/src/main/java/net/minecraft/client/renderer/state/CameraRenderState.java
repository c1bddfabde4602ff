// Stand-in for Minecraft's CameraRenderState: the camera handed to submit; the renderers here read nothing from it.
package net.minecraft.client.renderer.state;

public class CameraRenderState {
}
