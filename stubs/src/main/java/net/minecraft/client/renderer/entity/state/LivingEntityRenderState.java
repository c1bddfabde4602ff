// Stand-in for Minecraft's LivingEntityRenderState: adds facing and the hurt overlay flag.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot;
    public float xRot;
    public boolean hasRedOverlay;
}
