// Stand-in for Minecraft's FeatureFlags: the vanilla flag.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

public class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag(ResourceLocation.withDefaultNamespace("vanilla"));
}
