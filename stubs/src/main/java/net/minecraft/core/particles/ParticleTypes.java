// Stand-in for Minecraft's ParticleTypes: the particles this mod spawns.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    /**
     * Unlike Minecraft, this particle type is never registered.
     */
    public static final SimpleParticleType ENCHANT = new SimpleParticleType(ResourceLocation.withDefaultNamespace("enchant"));
}
