// Stand-in for Minecraft's MaterialSet: only the type (the mod looks nothing up).
package net.minecraft.client.resources.model;

public interface MaterialSet {
}
