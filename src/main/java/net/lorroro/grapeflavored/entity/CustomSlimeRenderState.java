/*
 * Slime render state extended with a flag selecting the Blandito texture.
 */
package net.lorroro.grapeflavored.entity;

import net.minecraft.client.renderer.entity.state.SlimeRenderState;

public class CustomSlimeRenderState extends SlimeRenderState {
    public boolean isBlandito;
}
