// Stand-in for Minecraft's FeatureFlag: a named feature toggle.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

public record FeatureFlag(ResourceLocation id) {
}
