// Stand-in for Minecraft's FeatureFlagSet: a set of feature flags.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<FeatureFlag> flags) {
    public static FeatureFlagSet of(FeatureFlag... flags) {
        // Duplicate or null flags throw here, as Set.of does; Minecraft's of accepts duplicates.
        return new FeatureFlagSet(Set.of(flags));
    }

    public boolean contains(FeatureFlag flag) {
        return flags.contains(flag);
    }
}
