// Stand-in for Minecraft's LightTexture: packed block/sky light coordinates.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15 << 4 | 15 << 20;
}
