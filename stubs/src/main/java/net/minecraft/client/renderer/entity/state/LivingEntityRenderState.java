// Stand-in for Minecraft's LivingEntityRenderState: facing and the hurt flag.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot;
    public float xRot;
    public boolean hasRedOverlay;
}
