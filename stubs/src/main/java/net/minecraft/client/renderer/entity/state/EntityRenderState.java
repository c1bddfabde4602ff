// Stand-in for Minecraft's EntityRenderState: what is extracted per frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public static final int NO_OUTLINE = 0;
    public boolean isInvisible;
    public int lightCoords;
    public int outlineColor = NO_OUTLINE;
    public float shadowRadius;

    public boolean appearsGlowing() { return outlineColor != NO_OUTLINE; }
}
