// Stand-in for Minecraft's TextureAtlasSprite: only the type.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
