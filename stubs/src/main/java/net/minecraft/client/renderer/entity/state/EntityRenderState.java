// Stand-in for Minecraft's EntityRenderState: what EntityRenderer extracts from an entity for one frame.
package net.minecraft.client.renderer.entity.state;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public static final int NO_OUTLINE = 0;

    public double x;
    public double y;
    public double z;
    public boolean isInvisible;
    public int lightCoords;
    public int outlineColor = NO_OUTLINE;
    public float shadowRadius;
    @Nullable
    public Component nameTag;

    public boolean appearsGlowing() {
        return outlineColor != NO_OUTLINE;
    }
}
