// Stand-in for Minecraft's InteractionResult: the outcomes this mod and its host part use.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, SUCCESS_SERVER, CONSUME, FAIL, PASS
}
