// Stand-in for Minecraft's ModelPart: a named root, no geometry.
package net.minecraft.client.model.geom;

public record ModelPart(String name) {
}
