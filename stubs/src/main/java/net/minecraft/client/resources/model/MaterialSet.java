// Stand-in for Minecraft's MaterialSet: finds a material's sprite on its atlas.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

@FunctionalInterface
public interface MaterialSet {
    TextureAtlasSprite get(Material material);
}
